package com.tapr.sdk;

/**
 * Stand-in for the TapResearch SDK's PlacementListener: told when an initialised placement is
 * ready.
 */
public interface PlacementListener {
  void onPlacementReady(TRPlacement placement);
}
