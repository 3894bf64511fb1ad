package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK's TJConnectListener: told when Tapjoy.connect has finished.
 */
public interface TJConnectListener {
  /**
   * Tapjoy's listener also has onConnectFailure, which this stub lacks.
   */
  void onConnectSuccess();
}
