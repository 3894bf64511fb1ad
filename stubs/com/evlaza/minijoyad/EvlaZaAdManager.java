package com.evlaza.minijoyad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Stand-in for the maker's ad layer (com.evlaza.minijoyad, not public), which mediates the
 * rewarded video, interstitial and banner ads. It reaches no network and grants nothing: once
 * initialized, its ads load at once, a rewarded video plays to its end at once, an interstitial
 * shows and closes at once, and a banner is a plain labelled view.
 */
public final class EvlaZaAdManager {
  /** Told that initialize has finished. */
  public interface InitCallback {
    void onInitialized(Activity activity);
  }

  /** Told that an ad that loadAds or preload asked for has loaded. */
  public interface AdLoadListener {
    void onAdLoaded();
  }

  /** Told how one showRewardVideo ended: played to its end, or failed with nothing to play. */
  public interface RewardVideoListener {
    void onRewardVideoFinished();

    void onRewardVideoFailed();
  }

  /** Told that one showInterstitial ended; shown is false when there was nothing to show. */
  public interface InterstitialListener {
    void onInterstitialClosed(boolean shown);
  }

  /** Given the loaded banner, or null when none could load. */
  public interface BannerCallback {
    void onBannerLoaded(@Nullable View view);
  }

  private static final EvlaZaAdManager instance = new EvlaZaAdManager();

  private AdConfig config;
  private boolean initialized;
  private boolean rewardVideoReady;
  private boolean interstitialReady;

  private EvlaZaAdManager() {}

  public static void init(AdConfig config) {
    instance.config = config;
  }

  public static EvlaZaAdManager getInstance() {
    return instance;
  }

  public void initialize(Activity activity, InitCallback callback) {
    initialized = config != null;
    callback.onInitialized(activity);
  }

  /** Loads the rewarded video. */
  public void loadAds(Activity activity, AdLoadListener listener) {
    if (initialized) {
      rewardVideoReady = true;
      listener.onAdLoaded();
    }
  }

  /** Loads the interstitial. */
  public void preload(Activity activity, AdLoadListener listener) {
    if (initialized) {
      interstitialReady = true;
      listener.onAdLoaded();
    }
  }

  public boolean isRewardVideoReady() {
    return rewardVideoReady;
  }

  public boolean isInterstitialReady() {
    return interstitialReady;
  }

  /** Plays the loaded rewarded video to its end; the next one is loaded at once. */
  public void showRewardVideo(Activity activity, RewardVideoListener listener) {
    if (rewardVideoReady) {
      listener.onRewardVideoFinished();
    } else {
      listener.onRewardVideoFailed();
    }
  }

  /** Shows the loaded interstitial, which the user closes at once; the next one is loaded. */
  public void showInterstitial(Activity activity, InterstitialListener listener) {
    listener.onInterstitialClosed(interstitialReady);
  }

  public void loadBannerAd(Context context, BannerCallback callback) {
    if (!initialized) {
      callback.onBannerLoaded(null);
      return;
    }
    TextView banner = new TextView(context);
    banner.setText("Ad");
    banner.setGravity(Gravity.CENTER);
    banner.setTextColor(Color.DKGRAY);
    banner.setBackgroundColor(Color.LTGRAY);
    callback.onBannerLoaded(banner);
  }

  /** Drops the loaded ads and keeps the initialization; the next loadAds or preload loads again. */
  public void release() {
    rewardVideoReady = false;
    interstitialReady = false;
  }
}
