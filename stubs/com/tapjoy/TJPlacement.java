package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK's TJPlacement, an offer-wall placement. With no Tapjoy server its
 * requests are answered with no content, so it never has an offer wall to show.
 */
public class TJPlacement {
  private final TJPlacementListener listener;

  TJPlacement(TJPlacementListener listener) {
    this.listener = listener;
  }

  /** The request is answered at once, with no content. */
  public void requestContent() {
    // The listener is called at once on this thread, while Tapjoy answers later, after its network
    // request.
    listener.onRequestSuccess(this);
  }

  public boolean isContentAvailable() {
    return false;
  }

  public boolean isContentReady() {
    return false;
  }

  public boolean isLimited() {
    return false;
  }

  /** Nothing to show: content is never available. */
  public void showContent() {
  }
}
