/*
 * Fills a BannerAdContainer with one banner at a time, with mAdTypes gating both paths. attach
 * tries the ad manager's native banner and falls back to MoPub, while show goes straight to MoPub
 * at a chosen size. The controller keeps the current container and MoPub view so destroy can free
 * them before the next banner.
 */
package com.evlaza.unitygame.widget.ad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.evlaza.common.widget.customview.BannerAdContainer;
import com.evlaza.minijoyad.EvlaZaAdManager;
import com.evlaza.unitygame.utils.GameEvents;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Shows a banner ad in a BannerAdContainer: the ad layer's own (native) banner, or a MoPub banner
 * of a given size. Each banner shown is logged with its source.
 */
public class BannerAdController {
  private static final String NATIVE_TYPE = "BANNER_NATIVE_TYPE";
  private static final String MOPUB_TYPE = "BANNER_MOPUB_TYPE";
  private static final String MOPUB_AD_UNIT_ID = "YOUR_MOPUB_BANNER_AD_UNIT_ID";

  private final Activity mActivity;
  /**
   * Both types are allowed until setAdTypes replaces the list; a type left out blocks that path
   * entirely, and with neither nothing is shown.
   */
  private List<String> mAdTypes = Arrays.asList(NATIVE_TYPE, MOPUB_TYPE);
  private BannerAdContainer mContainer;
  private MoPubView mMoPubView;

  public BannerAdController(Activity activity) {
    mActivity = activity;
  }

  /** The banner types that may be shown. */
  public void setAdTypes(String[] adTypes) {
    mAdTypes = Arrays.asList(adTypes);
  }

  /** Shows the ad layer's banner in the container; without one, a MoPub banner. */
  public void attach(@NonNull BannerAdContainer container, @NonNull String source) {
    mContainer = container;
    container.setBannerAdSize(0);
    // Without native allowed, MoPub at height 50 is tried at once, still subject to its own type
    // check.
    if (!mAdTypes.contains(NATIVE_TYPE)) {
      showMoPub(container, MoPubView.MoPubAdSize.HEIGHT_50, source);
      return;
    }
    EvlaZaAdManager.getInstance().loadBannerAd(mActivity, view -> {
      // A null view means no native banner, so the MoPub fallback runs, gated by MOPUB_TYPE like
      // any other call.
      if (view == null) {
        showMoPub(container, MoPubView.MoPubAdSize.HEIGHT_50, source);
      } else {
        // The container is cleared, then the native view is added to fill it, and it counts as
        // both a banner play and a native play.
        container.reset();
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GameEvents.playBannerAd(source);
        GameEvents.playBannerNative(source);
      }
    });
  }

  /** Shows a MoPub banner of the size in the container. */
  public void show(@NonNull BannerAdContainer container, MoPubView.MoPubAdSize size, @NonNull String source) {
    showMoPub(container, size, source);
  }

  private void showMoPub(BannerAdContainer container, MoPubView.MoPubAdSize size, String source) {
    if (!mAdTypes.contains(MOPUB_TYPE)) {
      return;
    }
    // destroy frees any previous MoPub view, resets the old container and nulls mContainer, which
    // is why the container is stored again right after.
    destroy();
    mContainer = container;
    mMoPubView = new MoPubView(mActivity);
    mMoPubView.setAdUnitId(MOPUB_AD_UNIT_ID);
    mMoPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
      @Override public void onBannerLoaded(@NonNull MoPubView banner) {
        // Logging waits for a load; a 250-high size counts as an mrec play, and any other size as
        // both a banner play and a MoPub play.
        if (size == MoPubView.MoPubAdSize.HEIGHT_250) {
          GameEvents.playMrecAd(source);
        } else {
          GameEvents.playBannerAd(source);
          GameEvents.playBannerMopub(source);
        }
      }

      @Override public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        Timber.w("MoPub banner failed: %s", errorCode);
      }

      @Override public void onBannerClicked(MoPubView banner) {
      }

      @Override public void onBannerExpanded(MoPubView banner) {
      }

      @Override public void onBannerCollapsed(MoPubView banner) {
      }
    });
    container.addView(mMoPubView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    mMoPubView.loadAd(size);
  }

  /** Removes the banner; the controller can show another. */
  public void destroy() {
    if (mMoPubView != null) {
      mMoPubView.destroy();
      mMoPubView = null;
    }
    if (mContainer != null) {
      mContainer.reset();
      mContainer = null;
    }
  }

  /** The activity is going: the banner goes with it. */
  public void release() {
    destroy();
  }
}
