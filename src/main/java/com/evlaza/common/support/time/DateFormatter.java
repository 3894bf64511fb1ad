/*
 * Formats a zoned date-time with a pattern and locale; a new formatter is built on every call.
 */
package com.evlaza.common.support.time;

import java.util.Locale;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public final class DateFormatter {
  public static String format(ZonedDateTime dateTime, String pattern, Locale locale) {
    return DateTimeFormatter.ofPattern(pattern, locale).format(dateTime);
  }
}
