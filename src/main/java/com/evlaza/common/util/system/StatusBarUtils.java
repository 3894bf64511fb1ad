/*
 * Sets up an activity's window to draw under a coloured status bar, and offsets one view so it
 * clears the bar.
 */
package com.evlaza.common.util.system;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public final class StatusBarUtils {
  /**
   * Lays the content out under the status bar, which gets the given colour. A given top view is
   * padded by the status bar's height so it stays below it.
   */
  public static void setFullScreen(Activity activity, @ColorInt int statusBarColor, @Nullable View topView) {
    Window window = activity.getWindow();
    // setStatusBarColor takes effect only with the translucent flag cleared and the bar-background
    // flag set.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(statusBarColor);
    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    if (topView != null) {
      // Reads the platform's status bar height; if the lookup fails, height is 0 and the padding
      // is unchanged. The height adds to the existing top padding, so calling this twice on the
      // same view pads it twice.
      int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
      int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
      topView.setPadding(topView.getPaddingLeft(), topView.getPaddingTop() + height, topView.getPaddingRight(), topView.getPaddingBottom());
    }
  }
}
