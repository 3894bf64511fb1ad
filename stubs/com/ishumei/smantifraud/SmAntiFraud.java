package com.ishumei.smantifraud;

import android.view.MotionEvent;

/**
 * Stand-in for ishumei's SmAntiFraud device anti-fraud SDK. Its tracking reports to ishumei's
 * servers; this stand-in reaches no network and keeps nothing.
 */
public final class SmAntiFraud {
  private SmAntiFraud() {}

  /** Tracks a user action on a view; the motion event may be null. */
  public static void track(String action, String viewId, MotionEvent event) {
  }
}
