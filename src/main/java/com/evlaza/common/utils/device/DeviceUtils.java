/*
 * Builds a one-line device description from the Build constants; nothing is cached.
 */
package com.evlaza.common.utils.device;

import android.os.Build;

public final class DeviceUtils {
  /** e.g. "Google Pixel 4 (Android 11)", for support requests. */
  public static String getDeviceInfo() {
    return Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")";
  }
}
