/*
 * Gson fills both fields from the invite/info answer by their snake_case names.
 */
package com.evlaza.unitygame.api.types;

/** The user's own invite code, and whether the user has entered someone's code. */
public class InviteInfo {
  public String invite_code;
  public boolean input_invite_code;
}
