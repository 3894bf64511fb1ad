/*
 * Boolean flags kept in their own "refer_prefs" file, which is read and written through AppContext
 * on each call.
 */
package com.evlaza.common.utils.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlaza.common.utils.AppContext;

/**
 * Flags from the install referrer and the server's version answer. Kept apart from
 * {@link LocalPrefs}, so they survive a logout.
 */
public final class ReferPrefs {
  private static SharedPreferences prefs() {
    return AppContext.get().getSharedPreferences("refer_prefs", Context.MODE_PRIVATE);
  }

  public static boolean get(String key, boolean defValue) {
    return prefs().getBoolean(key, defValue);
  }

  public static void put(String key, boolean value) {
    // apply writes asynchronously, but get sees the new value immediately.
    prefs().edit().putBoolean(key, value).apply();
  }
}
