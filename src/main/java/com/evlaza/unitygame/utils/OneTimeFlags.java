/*
 * Keeps a day stamp per key in LocalPrefs; check is true only while the stored stamp equals
 * today's, so a mark lapses when the local date changes.
 */
package com.evlaza.unitygame.utils;

import com.evlaza.common.utils.model.LocalPrefs;

import java.util.Calendar;

/**
 * Flags that hold for the rest of the local day, e.g. "slot_daily_shown". They are kept in
 * LocalPrefs, so a logout clears them.
 */
public final class OneTimeFlags {
  /** Whether the flag was marked today. */
  public static boolean check(String key) {
    return LocalPrefs.get(key, -1) == today();
  }

  public static void mark(String key) {
    LocalPrefs.put(key, today());
  }

  private static int today() {
    Calendar calendar = Calendar.getInstance();
    // Day of year stays under 1000, so year × 1000 + day differs every day; the -1 default never
    // equals it.
    return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
  }
}
