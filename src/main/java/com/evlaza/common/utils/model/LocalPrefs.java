/*
 * Wraps one private SharedPreferences file, looked up through AppContext on each call, with typed
 * getters and setters. Writes use apply, so the disk write happens later, but the next read sees
 * the new value at once.
 */
package com.evlaza.common.utils.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlaza.common.utils.AppContext;

/**
 * The signed-in user's local flags and counters. Logout clears them all.
 */
public final class LocalPrefs {
  /**
   * Package-private, so other helpers in this package can reach the same file.
   */
  static SharedPreferences prefs() {
    return AppContext.get().getSharedPreferences("local_prefs", Context.MODE_PRIVATE);
  }

  public static int get(String key, int defValue) {
    return prefs().getInt(key, defValue);
  }

  public static boolean get(String key, boolean defValue) {
    return prefs().getBoolean(key, defValue);
  }

  public static boolean getBoolean(String key, boolean defValue) {
    return get(key, defValue);
  }

  public static void put(String key, int value) {
    prefs().edit().putInt(key, value).apply();
  }

  public static void put(String key, boolean value) {
    prefs().edit().putBoolean(key, value).apply();
  }

  public static void clear() {
    prefs().edit().clear().apply();
  }
}
