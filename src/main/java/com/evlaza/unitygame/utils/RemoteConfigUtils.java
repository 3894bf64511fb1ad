/*
 * Reads tuning values from Firebase Remote Config and starts the fetch that refreshes them. Each
 * getter uses the key with a "_debug" suffix in debug builds and the plain key otherwise, and
 * reads it as a long. It returns a hardcoded fallback only if the read throws. fetchRemoteConfig
 * sets the fetch interval and in-app defaults, then fetches and activates in the background.
 * Getters called before that completes return the defaults or earlier activated values.
 */
package com.evlaza.unitygame.utils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.evlaza.match3.R;
import com.evlaza.unitygame.app.config.AppConfig;

import timber.log.Timber;

/**
 * All members are static and keep no state of their own; every value lives in the
 * FirebaseRemoteConfig singleton.
 */
public final class RemoteConfigUtils {

    /**
     * Gets close splash dialog delay.
     *
     * @return close splash dialog delay
     */
    public static long getCloseSplashDialogDelay() {
        long delay;
        try {
            String key;
            // Debug builds read their own keys, so debug values can differ without changing
            // release values.
            if (AppConfig.DEBUG) {
                key = "remote_close_splash_dialog_debug";
            } else {
                key = "remote_close_splash_dialog";
            }
            // A key absent from both the fetched values and the defaults reads as 0 rather than
            // throwing, so the catch fallback is not what missing keys produce.
            delay = FirebaseRemoteConfig.getInstance().getLong(key);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback of 1 applies only when the read itself fails, for example when the
            // Firebase instance is unavailable.
            delay = 1;
        }
        return delay;
    }

    /**
     * Gets earn dialog splash time.
     *
     * @return earn dialog splash time
     */
    public static long getEarnDialogSplashTime() {
        long delay;
        try {
            String key;
            if (AppConfig.DEBUG) {
                key = "remote_earn_dialog_splash_time_debug";
            } else {
                key = "remote_earn_dialog_splash_time";
            }
            delay = FirebaseRemoteConfig.getInstance().getLong(key);
        } catch (Exception e) {
            e.printStackTrace();
            delay = 0;
        }
        return delay;
    }

    /**
     * Gets final reward dialog offerwall.
     *
     * @return final reward dialog offerwall
     */
    public static int getFinalRewardDialogOfferwall() {
        long enabled;
        try {
            String key;
            if (AppConfig.DEBUG) {
                key = "remote_final_reward_dialog_offerwall_debug";
            } else {
                key = "remote_final_reward_dialog_offerwall";
            }
            enabled = FirebaseRemoteConfig.getInstance().getLong(key);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback of 2 matches the other offerwall getters, so a failed read behaves the
            // same on all of them.
            enabled = 2;
        }
        // The long is narrowed to int, so values outside the int range wrap; for example,
        // 4294967298 becomes 2.
        return (int) enabled;
    }

    /**
     * Gets slot interstitial ad.
     *
     * @return slot interstitial ad
     */
    public static long getSlotInterstitialAd() {
        long delay;
        try {
            String key;
            if (AppConfig.DEBUG) {
                key = "remote_slot_interstitial_ad_debug";
            } else {
                key = "remote_slot_interstitial_ad";
            }
            delay = FirebaseRemoteConfig.getInstance().getLong(key);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed read returns 5.
            delay = 5;
        }
        return delay;
    }

    /**
     * Gets game internal offerwall.
     *
     * @return game internal offerwall
     */
    public static int getGameInternalOfferwall() {
        long enabled;
        try {
            String key;
            if (AppConfig.DEBUG) {
                key = "remote_game_internal_offerwall_debug";
            } else {
                key = "remote_game_internal_offerwall";
            }
            enabled = FirebaseRemoteConfig.getInstance().getLong(key);
        } catch (Exception e) {
            e.printStackTrace();
            enabled = 2;
        }
        return (int) enabled;
    }

    /**
     * Gets unity golden game interstitial.
     *
     * @return unity golden game interstitial
     */
    public static int getUnityGoldenGameInterstitial() {
        long rate;
        try {
            String key;
            if (AppConfig.DEBUG) {
                key = "remote_unity_golden_game_interstitial_debug";
            } else {
                key = "remote_unity_golden_game_interstitial";
            }
            rate = FirebaseRemoteConfig.getInstance().getLong(key);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed read returns 3; the result is narrowed to int like the other int getters.
            rate = 3;
        }
        return (int) rate;
    }

    /**
     * Gets lucky bag max progress.
     *
     * @return lucky bag max progress
     */
    public static int getLuckyBagMaxProgress() {
        long progress;
        try {
            String key;
            if (AppConfig.DEBUG) {
                key = "remote_lucky_bag_max_progress_debug";
            } else {
                key = "remote_lucky_bag_max_progress";
            }
            progress = FirebaseRemoteConfig.getInstance().getLong(key);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed read returns a maximum progress of 40.
            progress = 40;
        }
        return (int) progress;
    }

    /**
     * Gets quit wd or spin amount.
     *
     * @return quit wd or spin amount
     */
    public static long getQuitWdOrSpinAmount() {
        long amount;
        try {
            String key;
            if (AppConfig.DEBUG) {
                key = "remote_quit_wd_or_spin_amount_debug";
            } else {
                key = "remote_quit_wd_or_spin_amount";
            }
            amount = FirebaseRemoteConfig.getInstance().getLong(key);
        } catch (Exception e) {
            e.printStackTrace();
            amount = 0;
        }
        return amount;
    }

    /**
     * Gets reward dialog ad style.
     *
     * @return reward dialog ad style
     */
    public static int getRewardDialogAdStyle() {
        long style;
        try {
            String key;
            if (AppConfig.DEBUG) {
                key = "remote_reward_dialog_ad_style_debug";
            } else {
                key = "remote_reward_dialog_ad_style";
            }
            style = FirebaseRemoteConfig.getInstance().getLong(key);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed read returns style 0, the same as a missing key.
            style = 0;
        }
        return (int) style;
    }

    /**
     * Gets slide menu offerwall.
     *
     * @return slide menu offerwall
     */
    public static int getSlideMenuOfferwall() {
        long enabled;
        try {
            String key;
            if (AppConfig.DEBUG) {
                key = "remote_slide_menu_offerwall_debug";
            } else {
                key = "remote_slide_menu_offerwall";
            }
            enabled = FirebaseRemoteConfig.getInstance().getLong(key);
        } catch (Exception e) {
            e.printStackTrace();
            enabled = 2;
        }
        return (int) enabled;
    }

    /**
     * Fetch remote config.
     */
    public static void fetchRemoteConfig() {
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

            // Debug builds fetch without a minimum interval
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(AppConfig.DEBUG ? 0 : 3600)
                    .build();
            // Settings and defaults are applied before fetchAndActivate, so the interval governs
            // this fetch and getters have defaults while it runs.
            mFirebaseRemoteConfig.setConfigSettings(configSettings);

            // These defaults are what every getter returns until a fetched value is activated.
            mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

            // Fetched values become active as soon as the fetch succeeds, so later getter calls in
            // the same session can return new values.
            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            // The result is true when newly fetched values were activated, and
                            // false when the active ones were already current.
                            Boolean updated = task.getResult();
                            Timber.d("Remote Config params updated: %s", updated);

                        } else {
                            // On failure, the earlier active values or the defaults stay in use,
                            // and the task's exception is not logged.
                            Timber.e("Remote Config Fetch Failed");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets close earn dialog delay.
     *
     * @return close earn dialog delay
     */
    public static long getCloseEarnDialogDelay() {
        long delay;
        try {
            String key;
            if (AppConfig.DEBUG) {
                key = "remote_close_earn_dialog_debug";
            } else {
                key = "remote_close_earn_dialog";
            }
            delay = FirebaseRemoteConfig.getInstance().getLong(key);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed read returns 0, so the close delay then equals the value for a missing key.
            delay = 0;
        }
        return delay;
    }
}
