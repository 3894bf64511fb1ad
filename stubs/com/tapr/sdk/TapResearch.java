package com.tapr.sdk;

/**
 * Stand-in for the TapResearch SDK's TapResearch entry point (survey walls). It reaches no
 * network: each placement it initialises is ready and has no survey wall.
 */
public final class TapResearch {
  private static final TapResearch instance = new TapResearch();
  private String userIdentifier;

  private TapResearch() {}

  public static TapResearch getInstance() {
    return instance;
  }

  public void setUniqueUserIdentifier(String identifier) {
    userIdentifier = identifier;
  }

  public String getUniqueUserIdentifier() {
    return userIdentifier;
  }

  /** Answers at once with the placement, which has no surveys. */
  public void initPlacement(String placementIdentifier, PlacementListener listener) {
    // The identifier is ignored here, while TapResearch looks the placement up on its server.
    listener.onPlacementReady(new TRPlacement());
  }
}
