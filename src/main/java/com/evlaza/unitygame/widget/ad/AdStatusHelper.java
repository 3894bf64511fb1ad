/*
 * Answers ad and lucky-play questions from stored state: referral flags come from ReferPrefs, the
 * daily video count and the level counter from LocalPrefs, and readiness from the ad manager. The
 * first read of the video count on a new day resets it through OneTimeFlags.
 */
package com.evlaza.unitygame.widget.ad;

import com.evlaza.common.utils.model.LocalPrefs;
import com.evlaza.common.utils.model.ReferPrefs;
import com.evlaza.minijoyad.EvlaZaAdManager;
import com.evlaza.unitygame.utils.OneTimeFlags;
import com.evlaza.unitygame.utils.RemoteConfigUtils;

/**
 * What the screens ask about ads and lucky play: the install's referral flags (ReferPrefs), the
 * day's rewarded videos and the interstitial interval (LocalPrefs), and the ad layer's state.
 */
public final class AdStatusHelper {
  /** Whether the install came through a Branch link (the game's view model keeps it). */
  public static final String KEY_BRANCH_REFERRED = "branch_referred";
  /** Rewarded videos a day that the reward dialog offers. */
  static final int DAILY_VIDEO_CHANCES = 10;

  /**
   * Lucky play is on unless the server's version answer shows it only to referred installs
   * (show_by_refer, true until the server has answered) and this install is not one.
   */
  public static boolean isLuckyPlay() {
    return !ReferPrefs.get("show_by_refer", true) || isReferred();
  }

  /** An organic install gets the lucky chest, whose odds the organic tip explains. */
  public static boolean isLuckyChestEnabled() {
    return !isReferred();
  }

  private static boolean isReferred() {
    return ReferPrefs.get(KEY_BRANCH_REFERRED, false);
  }

  public static int getRemainingVideoChances() {
    // Reading the count may first reset it for a new day; 3 videos shown today leave 7.
    return DAILY_VIDEO_CHANCES - videosShownToday();
  }

  public static void recordRewardedAdShown() {
    LocalPrefs.put("rewarded_ad_count", videosShownToday() + 1);
  }

  private static int videosShownToday() {
    // On the first read of a new day, the day is marked and the count zeroed, so the next
    // recordRewardedAdShown writes 1.
    if (!OneTimeFlags.check("rewarded_ad_day")) {
      OneTimeFlags.mark("rewarded_ad_day");
      LocalPrefs.put("rewarded_ad_count", 0);
    }
    return LocalPrefs.get("rewarded_ad_count", 0);
  }

  /** Counts a finished level; true on every n-th, n being the remote config's interval. */
  public static boolean shouldShowInterstitial() {
    int count = LocalPrefs.get("interstitial_level_count", 0) + 1;
    LocalPrefs.put("interstitial_level_count", count);
    int interval = RemoteConfigUtils.getUnityGoldenGameInterstitial();
    // The counter grows on every call and is never reset here. With interval 3, calls 3, 6 and 9
    // return true; an interval of 0 or less never shows.
    return interval > 0 && count % interval == 0;
  }

  /** Whether an interstitial is loaded. */
  public static boolean isReady() {
    return EvlaZaAdManager.getInstance().isInterstitialReady();
  }
}
