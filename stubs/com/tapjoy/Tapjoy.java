package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

/**
 * Stand-in for the Tapjoy SDK's Tapjoy entry point (offer walls). It connects locally, reaches no
 * network, and its placements report no content.
 */
public final class Tapjoy {
  private static boolean connected;
  private static String userId;

  private Tapjoy() {}

  public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> connectFlags,
      TJConnectListener listener) {
    // The key and flags are ignored and success comes at once, while Tapjoy connects over the
    // network first.
    connected = true;
    listener.onConnectSuccess();
    return true;
  }

  public static boolean isConnected() {
    return connected;
  }

  public static void setDebugEnabled(boolean enabled) {
  }

  public static void setUserID(String id) {
    userId = id;
  }

  public static String getUserID() {
    return userId;
  }

  public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
    return new TJPlacement(listener);
  }
}
