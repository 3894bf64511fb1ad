/*
 * Gson fills both fields, which line up with the token and user arguments of App.login.
 */
package com.evlaza.unitygame.api.types;

import com.evlaza.model.user.types.User;

/** A sign-in's answer: the session token the later calls carry, and the user. */
public class LoginResponse {
  public String token;
  public User user;
}
