package com.tapr.sdk;

/**
 * Stand-in for the TapResearch SDK's SurveyListener: told when the survey wall closes.
 */
public interface SurveyListener {
  void onSurveyWallDismissed();
}
