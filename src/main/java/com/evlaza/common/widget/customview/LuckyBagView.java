/*
 * The view counts through a Runnable posted on itself. start posts it for one minute later, and
 * each run raises the stored progress while it is below the cap, redraws and reposts itself; stop
 * removes it. The count lives in LocalPrefs, not in the view, so it carries over between views and
 * sessions and is wiped along with the user's other local prefs. setUserRegion and setMaxProgress
 * redraw at once.
 */
package com.evlaza.common.widget.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.evlaza.common.support.display.ScreenUtils;
import com.evlaza.common.utils.model.LocalPrefs;

/**
 * The float lucky bag over the game. While it is started, each minute of play adds one to the
 * stored "lucky_bag_progress", up to the max progress; the bag shows the region's currency and the
 * progress, e.g. "$ 12/40".
 */
public class LuckyBagView extends AppCompatTextView {
  private static final long TICK_MS = 60_000L;

  private String mUserRegion;
  private int mMaxProgress;
  private boolean mStarted;
  /**
   * Reads and writes preferences on each run. The cap check keeps progress from rising past
   * mMaxProgress: with a max of 40, a stored 40 stays 40.
   */
  private final Runnable mTick = () -> {
    int progress = LocalPrefs.get("lucky_bag_progress", 0);
    if (progress < mMaxProgress) {
      LocalPrefs.put("lucky_bag_progress", progress + 1);
    }
    showProgress();
    // Reposts itself; the chain ends only through removeCallbacks in stop.
    postDelayed(this.mTick, TICK_MS);
  };

  public LuckyBagView(Context context) {
    super(context);
    GradientDrawable bag = new GradientDrawable();
    bag.setShape(GradientDrawable.OVAL);
    bag.setColor(Color.parseColor("#F5A623"));
    setBackground(bag);
    setTextColor(Color.WHITE);
    setGravity(Gravity.CENTER);
    int size = ScreenUtils.dp2px(56);
    setMinWidth(size);
    setMinHeight(size);
  }

  public void setUserRegion(String region) {
    mUserRegion = region;
    showProgress();
  }

  public void setMaxProgress(int maxProgress) {
    mMaxProgress = maxProgress;
    showProgress();
  }

  public int getMMaxProgress() {
    return mMaxProgress;
  }

  public void start() {
    // The flag keeps a second start from posting a second tick chain, which would count twice as
    // fast.
    if (!mStarted) {
      mStarted = true;
      postDelayed(mTick, TICK_MS);
    }
  }

  public void stop() {
    mStarted = false;
    removeCallbacks(mTick);
  }

  public void release() {
    stop();
  }

  /** Shows the stored progress again, after it was set back. */
  public void reset() {
    showProgress();
  }

  private void showProgress() {
    // Clamped for display in case a lower max was set later: a stored 45 with a max of 40 shows
    // 40/40.
    int progress = Math.min(LocalPrefs.get("lucky_bag_progress", 0), mMaxProgress);
    // Only region "IN" gets the rupee sign; any other region, including null, gets a dollar.
    setText((TextUtils.equals(mUserRegion, "IN") ? "₹" : "$") + " " + progress + "/" + mMaxProgress);
  }
}
