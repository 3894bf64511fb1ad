/*
 * Holds a redirect URL string that is immutable once built; being Serializable, it can travel in
 * an Intent extra or a Bundle.
 */
package com.evlaza.unitygame.push.types;

import java.io.Serializable;

/** The app's own part of a push message: where a tap on it leads. */
public class CustomPushContent implements Serializable {
  private final String redirect_url;

  public CustomPushContent(String redirect_url) {
    this.redirect_url = redirect_url;
  }

  public String redirect_url() {
    return redirect_url;
  }
}
