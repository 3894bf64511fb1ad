/*
 * Debug screen with one button per ad format. The banner and MREC buttons load MoPub views of
 * height 50 or 250 into adContainer, and the native buttons attach a native ad there instead. The
 * rewarded and interstitial buttons go through AdLifecycleObserver and report the outcome in a
 * toast. Every call is tagged with SOURCE.
 */
package com.evlaza.unitygame.controller.god_view;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlaza.common.utils.toast.ToastUtils;
import com.evlaza.match3.R;
import com.evlaza.unitygame.base.BaseViewModelActivity;
import com.evlaza.unitygame.controller.god_view.viewmodel.GodViewViewModel;
import com.evlaza.unitygame.databinding.FragmentGodViewBinding;
import com.evlaza.unitygame.widget.ad.AdLifecycleObserver;
import com.evlaza.unitygame.widget.ad.AdRewardRepository;
import com.evlaza.unitygame.widget.ad.BannerAdController;
import com.mopub.mobileads.MoPubView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The debug screen that five quick avatar taps on the options screen open: the user's ids and
 * device country and the scheme and web API tests (the binding sets them), and the ad tests.
 */
@Route(path = "/god_view/activity")
public class GodViewActivity extends BaseViewModelActivity<GodViewViewModel, FragmentGodViewBinding> {
  /**
   * Passed as the source string to every ad call, and as both string arguments of the rewarded
   * video call.
   */
  private static final String SOURCE = "god_view";

  @Inject
  EventBus mBus;
  @Inject
  AdRewardRepository mAdRewardRepository;

  private BannerAdController mBannerAdController;

  @Override protected int getLayoutId() {
    return R.layout.fragment_god_view;
  }

  @Override protected void bindViewModel() {
    mDataBinding.setViewmodel(mViewModel);
  }

  @Override protected void bindView() {
    // Built in bindView, after the layout exists; one controller serves all four container
    // buttons.
    mBannerAdController = new BannerAdController(this);
    AdLifecycleObserver ads = new AdLifecycleObserver(this, mAdRewardRepository);
    listenOnClick(mDataBinding.bannerTest,
        v -> mBannerAdController.show(mDataBinding.adContainer, MoPubView.MoPubAdSize.HEIGHT_50, SOURCE));
    listenOnClick(mDataBinding.mrecTest,
        v -> mBannerAdController.show(mDataBinding.adContainer, MoPubView.MoPubAdSize.HEIGHT_250, SOURCE));
    listenOnClick(mDataBinding.nativeBannerTest, v -> mBannerAdController.attach(mDataBinding.adContainer, SOURCE));
    listenOnClick(mDataBinding.nativeMrecTest, v -> {
      mBannerAdController.attach(mDataBinding.adContainer, SOURCE);
      // The native MREC button reuses the native attach, then sets the container's ad size value
      // to 2.
      mDataBinding.adContainer.setBannerAdSize(2);
    });
    // The reward info's isError decides the toast text.
    listenOnClick(mDataBinding.rewardedVideoTest, v -> ads.showRewardVideoAd(SOURCE, SOURCE,
        info -> ToastUtils.show("Reward video " + (info.isError() ? "failed" : "finished"))));
    listenOnClick(mDataBinding.interstitialTest,
        v -> ads.showInterstitialAd(SOURCE, shown -> ToastUtils.show("Interstitial shown: " + shown)));
  }

  @Override protected void onDestroy() {
    // Released before super.onDestroy, while the screen still exists.
    mBannerAdController.release();
    super.onDestroy();
  }

  @Override protected EventBus getBus() {
    return mBus;
  }
}
