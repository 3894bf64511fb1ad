/*
 * A static holder; get returns null until init runs. Only the application context is stored, never
 * the passed activity, so no screen is kept alive.
 */
package com.evlaza.common.utils;

import android.content.Context;

/**
 * Holds the application context for the shared helpers (prefs, toasts). The application calls
 * {@link #init} first thing in its onCreate.
 */
public final class AppContext {
  private static Context sContext;

  public static void init(Context context) {
    sContext = context.getApplicationContext();
  }

  public static Context get() {
    return sContext;
  }
}
