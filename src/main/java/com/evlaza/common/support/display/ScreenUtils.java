/*
 * Static helpers that read the system Resources, so they need no Context and reflect the default
 * display.
 */
package com.evlaza.common.support.display;

import android.content.res.Resources;

/** Screen sizes in pixels, from the system's display metrics. */
public final class ScreenUtils {
  public static int getScreenWidth() {
    return Resources.getSystem().getDisplayMetrics().widthPixels;
  }

  public static int getScreenHeight() {
    return Resources.getSystem().getDisplayMetrics().heightPixels;
  }

  public static int dp2px(float dp) {
    // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5, plus 0.5 is 5.0, so
    // 5.
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
  }
}
