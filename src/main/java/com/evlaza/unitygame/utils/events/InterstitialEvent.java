/*
 * Carries a page URL as an immutable event, set once in the constructor.
 */
package com.evlaza.unitygame.utils.events;

/** Asks the game screen for an interstitial after the web page at url closed. */
public class InterstitialEvent {
  private final String url;

  public InterstitialEvent(String url) {
    this.url = url;
  }

  public String getUrl() {
    return url;
  }
}
