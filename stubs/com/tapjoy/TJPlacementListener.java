package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK's TJPlacementListener: told when a placement's content request has
 * been answered.
 */
public interface TJPlacementListener {
  /**
   * Tapjoy's listener also has onRequestFailure, onContentReady and more, which this stub lacks.
   */
  void onRequestSuccess(TJPlacement placement);
}
