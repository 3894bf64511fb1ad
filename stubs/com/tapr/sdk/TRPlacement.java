package com.tapr.sdk;

/**
 * Stand-in for the TapResearch SDK's TRPlacement. Its code is -1 only when the SDK is not ready,
 * which this stand-in always is; with no TapResearch server it never has a survey wall.
 */
public class TRPlacement {
  public int getPlacementCode() {
    return 0;
  }

  public boolean isSurveyWallAvailable() {
    return false;
  }

  /** With no wall to show, it is dismissed at once. */
  public void showSurveyWall(SurveyListener listener) {
    listener.onSurveyWallDismissed();
  }
}
