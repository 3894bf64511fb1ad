/*
 * Reserves vertical space for an ad by setting a minimum height from a size index; reset empties
 * the container so another ad view can be added.
 */
package com.evlaza.common.widget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evlaza.common.support.display.ScreenUtils;

/** Holds a banner ad's view, at the height of its size. */
public class BannerAdContainer extends FrameLayout {
  /** Heights in dp of the sizes 0 (banner), 1 (large banner) and 2 (medium rectangle). */
  private static final int[] HEIGHTS = { 50, 90, 250 };

  public BannerAdContainer(Context context) {
    super(context);
  }

  public BannerAdContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setBannerAdSize(int size) {
    // The index goes straight into HEIGHTS, so only 0 to 2 are valid; for example, 1 gives 90 dp,
    // which is 180 px at density 2.
    setMinimumHeight(ScreenUtils.dp2px(HEIGHTS[size]));
  }

  /** Removes the ad view it holds. */
  public void reset() {
    removeAllViews();
  }
}
