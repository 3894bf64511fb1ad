/*
 * Carries a push token string as an immutable value, set once in the constructor.
 */
package com.evlaza.unitygame.push;

/** A new push token, to be sent to the server for the signed-in user. */
public class PushTokenEvent {
  private final String token;

  public PushTokenEvent(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }
}
