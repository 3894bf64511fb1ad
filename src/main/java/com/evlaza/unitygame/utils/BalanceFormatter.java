/*
 * Turns cents and joy points into display strings, always in US format so the separators don't
 * follow the device locale; the get methods just forward.
 */
package com.evlaza.unitygame.utils;

import java.text.NumberFormat;
import java.util.Locale;

/** Balances as the screens show them: cash comes in cents, joy in whole points. */
public final class BalanceFormatter {
  /** 1234 cents show as "12.34". */
  public static String formatCash(long cents) {
    // Dividing by 100.0 keeps the fraction: 5 cents give "0.05" and -150 give "-1.50".
    return String.format(Locale.US, "%.2f", cents / 100.0);
  }

  public static String getCashBalance(long cents) {
    return formatCash(cents);
  }

  /** 12345 shows as "12,345". */
  public static String formatJoy(long joy) {
    return NumberFormat.getIntegerInstance(Locale.US).format(joy);
  }

  public static String getJoyBalance(long joy) {
    return formatJoy(joy);
  }
}
