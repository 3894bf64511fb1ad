/*
 * Implements Tapjoy's placement listener: when a placement's content request succeeds, it logs at
 * debug level whether the placement reports content available.
 */
package com.evlaza.unitygame.offer.listener;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

import timber.log.Timber;

/** Logs the answer to a Tapjoy offer-wall placement's content request. */
public class TapjoyPlacementListener implements TJPlacementListener {
  @Override public void onRequestSuccess(TJPlacement placement) {
    Timber.d("Tapjoy placement answered, content available is %s", placement.isContentAvailable());
  }
}
