/*
 * Checks the eleven RemoteConfigUtils getters against FirebaseRemoteConfig under Robolectric,
 * first with the defaults the app installed. It then sets test defaults where each key holds 100
 * plus its index and its _debug twin holds 200 plus its index. A getter that reads a neighbour's
 * key, or the wrong variant for the build, returns a number that gives it away.
 */
package com.evlaza.unitygame.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.evlaza.unitygame.app.config.AppConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The getters read the config that App set up, under the debug keys in a debug build. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigUtilsTest {
  /**
   * KEYS and getters() must stay in the same order: entry i of each names and reads the same key.
   */
  private static final String[] KEYS = { "remote_close_splash_dialog", "remote_earn_dialog_splash_time",
      "remote_final_reward_dialog_offerwall", "remote_slot_interstitial_ad", "remote_game_internal_offerwall",
      "remote_unity_golden_game_interstitial", "remote_lucky_bag_max_progress", "remote_quit_wd_or_spin_amount",
      "remote_reward_dialog_ad_style", "remote_slide_menu_offerwall", "remote_close_earn_dialog" };

  private static long[] getters() {
    return new long[] { RemoteConfigUtils.getCloseSplashDialogDelay(), RemoteConfigUtils.getEarnDialogSplashTime(),
        RemoteConfigUtils.getFinalRewardDialogOfferwall(), RemoteConfigUtils.getSlotInterstitialAd(),
        RemoteConfigUtils.getGameInternalOfferwall(), RemoteConfigUtils.getUnityGoldenGameInterstitial(),
        RemoteConfigUtils.getLuckyBagMaxProgress(), RemoteConfigUtils.getQuitWdOrSpinAmount(),
        RemoteConfigUtils.getRewardDialogAdStyle(), RemoteConfigUtils.getSlideMenuOfferwall(),
        RemoteConfigUtils.getCloseEarnDialogDelay() };
  }

  @Test public void gettersReturnTheDefaultsOfRemoteConfigDefaults() {
    // The expected values follow the getter order, so the 40 at index 6 belongs to
    // getLuckyBagMaxProgress.
    assertArrayEquals(new long[] { 1, 0, 2, 5, 2, 3, 40, 0, 0, 2, 0 }, getters());
  }

  @Test public void eachGetterReadsItsOwnKeyForTheBuild() {
    Map<String, Object> values = new HashMap<>();
    for (int i = 0; i < KEYS.length; i++) {
      values.put(KEYS[i], 100 + i);
      values.put(KEYS[i] + "_debug", 200 + i);
    }
    FirebaseRemoteConfig.getInstance().setDefaults(values);

    long[] read = getters();
    for (int i = 0; i < KEYS.length; i++) {
      // For example, index 6, remote_lucky_bag_max_progress, must read 206 from its _debug key
      // when AppConfig.DEBUG is true, and 106 otherwise.
      assertEquals(KEYS[i], (AppConfig.DEBUG ? 200 : 100) + i, read[i]);
    }
  }
}
