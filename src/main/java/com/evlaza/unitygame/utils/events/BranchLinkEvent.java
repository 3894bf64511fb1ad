/*
 * Carries a link string and a deferred flag as an immutable event; both are set once in the
 * constructor.
 */
package com.evlaza.unitygame.utils.events;

/** A deep link Branch opened the app with; deferred when it came with the install. */
public class BranchLinkEvent {
  private final String link;
  private final boolean deferred;

  public BranchLinkEvent(String link, boolean deferred) {
    this.link = link;
    this.deferred = deferred;
  }

  public String getLink() {
    return link;
  }

  public boolean isDeferred() {
    return deferred;
  }
}
