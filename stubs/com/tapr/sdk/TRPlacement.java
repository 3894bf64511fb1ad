package com.tapr.sdk;

/**
 * Stand-in for the TapResearch SDK's TRPlacement. The stand-in SDK is always ready (code 0; -1
 * would mean not ready), and with no TapResearch server there is never a survey wall.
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
