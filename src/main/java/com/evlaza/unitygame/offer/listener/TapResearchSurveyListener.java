/*
 * Implements TapResearch's SurveyListener by writing a debug log line when the survey wall is
 * dismissed.
 */
package com.evlaza.unitygame.offer.listener;

import com.tapr.sdk.SurveyListener;

import timber.log.Timber;

/** Logs the close of TapResearch's survey wall. */
public class TapResearchSurveyListener implements SurveyListener {
  @Override public void onSurveyWallDismissed() {
    Timber.d("TapResearch survey wall dismissed");
  }
}
