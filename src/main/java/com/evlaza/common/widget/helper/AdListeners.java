/*
 * Supplies the load listeners handed to EvlaZaAdManager. Each is a lambda that only writes a debug
 * line through Timber when its ad has loaded.
 */
package com.evlaza.common.widget.helper;

import com.evlaza.minijoyad.EvlaZaAdManager;

import timber.log.Timber;

/** The ad layer's load listeners for the reward video and the interstitial. */
public final class AdListeners {
  public static EvlaZaAdManager.AdLoadListener rewardListener() {
    return () -> Timber.d("reward video loaded");
  }

  public static EvlaZaAdManager.AdLoadListener interstitialListener() {
    return () -> Timber.d("interstitial loaded");
  }
}
