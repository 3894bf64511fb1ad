/*
 * Bridges one activity's lifecycle to the ad manager. onResume requests a reward video and an
 * interstitial only when none is ready, and the show methods wrap the manager's callbacks to log
 * plays and pass results on. rewardConsumer builds a callback that sends a finished video to
 * AdRewardRepository for crediting.
 */
package com.evlaza.unitygame.widget.ad;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.evlaza.common.tools.functions.ResultCallback;
import com.evlaza.common.tools.functions.RxErrorHandlers;
import com.evlaza.common.widget.helper.AdListeners;
import com.evlaza.minijoyad.EvlaZaAdManager;
import com.evlaza.model.ad.types.AdRewardInfo;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.utils.GameEvents;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Shows the ad layer's reward videos and interstitials for its activity, and loads them again
 * whenever the activity resumes without one ready.
 */
public class AdLifecycleObserver implements DefaultLifecycleObserver {
  private final Activity mActivity;
  private final AdRewardRepository mRepository;

  public AdLifecycleObserver(Activity activity, AdRewardRepository repository) {
    mActivity = activity;
    mRepository = repository;
  }

  /** Credits a finished video's reward on the server; a failed one gets nothing. */
  public static Consumer<AdRewardInfo> rewardConsumer() {
    // The repository is taken from the app's component once, when the consumer is built, not for
    // each video.
    AdRewardRepository repository = App.getInstance().getComponent().adRewardRepository();
    return info -> {
      if (!info.isError()) {
        // The success value is dropped and errors go to the shared general handler; the
        // repository's own success hook posts the joy refresh.
        repository.reward(info).subscribe(reward -> {
        }, RxErrorHandlers.generalError);
      }
    };
  }

  @Override public void onResume(@NonNull LifecycleOwner owner) {
    EvlaZaAdManager manager = EvlaZaAdManager.getInstance();
    // Each load is skipped when that kind of ad is already ready, so resuming doesn't request
    // another.
    if (!manager.isRewardVideoReady()) {
      manager.loadAds(mActivity, AdListeners.rewardListener());
    }
    if (!manager.isInterstitialReady()) {
      manager.preload(mActivity, AdListeners.interstitialListener());
    }
  }

  public void showRewardVideoAd(String position, @NonNull String source, Consumer<AdRewardInfo> callback) {
    showRewardVideoAd(position, source, null, callback);
  }

  /** The callback gets how the video ended, with the amount it was shown for. */
  public void showRewardVideoAd(String position, @NonNull String source, @Nullable Integer triggerAmount,
      Consumer<AdRewardInfo> callback) {
    EvlaZaAdManager.getInstance().showRewardVideo(mActivity, new EvlaZaAdManager.RewardVideoListener() {
      @Override public void onRewardVideoFinished() {
        GameEvents.playRewardedVideoAd(source);
        // Only a finished video logs a play; the failed path builds the same info with the last
        // argument true instead of false.
        deliver(new AdRewardInfo(position, source, triggerAmount, false));
      }

      @Override public void onRewardVideoFailed() {
        deliver(new AdRewardInfo(position, source, triggerAmount, true));
      }

      private void deliver(AdRewardInfo info) {
        // RxJava's Consumer.accept may throw any Exception, so a callback's failure is logged here
        // instead of reaching the ad manager's listener.
        try {
          callback.accept(info);
        } catch (Exception e) {
          Timber.e(e);
        }
      }
    });
  }

  /** The callback, if any, gets whether an interstitial was shown. */
  public void showInterstitialAd(@NonNull String position, @Nullable ResultCallback<Boolean> callback) {
    EvlaZaAdManager.getInstance().showInterstitial(mActivity, shown -> {
      // The play is logged only when the manager reports the interstitial shown; the callback
      // hears either outcome.
      if (shown) {
        GameEvents.playInterstitialAd(position);
      }
      if (callback != null) {
        callback.onResult(shown);
      }
    });
  }
}
