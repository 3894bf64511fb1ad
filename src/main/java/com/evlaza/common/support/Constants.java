/*
 * Shared constants; DEFAULT_ZONE is the fixed UTC offset used when converting times.
 */
package com.evlaza.common.support;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;

public final class Constants {
  /** The zone the server's and the analytics' times are in. */
  public static final ZoneId DEFAULT_ZONE = ZoneOffset.UTC;
}
