/*
 * Implements Tapjoy's connect listener; a successful connect only writes a debug log line, and
 * nothing else happens here.
 */
package com.evlaza.unitygame.offer.listener;

import com.tapjoy.TJConnectListener;

import timber.log.Timber;

/** Logs Tapjoy's connect; the game screen extends it to load its offer wall. */
public class TapjoyConnectListener implements TJConnectListener {
  @Override public void onConnectSuccess() {
    Timber.d("Tapjoy connected");
  }
}
