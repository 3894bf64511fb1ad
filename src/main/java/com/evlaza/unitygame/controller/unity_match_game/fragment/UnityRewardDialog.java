/*
 * Shows the result of a match-game level as a full-screen dialog opened through an ARouter route
 * whose injected extras drive its content. bindViews fills the views in a fixed order: reward
 * amounts, a title and header chosen by the newbie, miss or no-reward state, a banner or native
 * ad, a strip of nearby level rewards, and a close button enabled after a countdown. The main
 * button either dismisses the dialog or asks the hosting UnityMatchGameActivity for a rewarded
 * video. On dismissal, follow-ups depend on those flags plus two set earlier, hasShowRate and
 * hasShowedRewardedAd: a reward claimer, a rate prompt, or an interstitial.
 */
package com.evlaza.unitygame.controller.unity_match_game.fragment;

import android.animation.Animator;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ishumei.smantifraud.SmAntiFraud;
import com.evlaza.common.support.RandomUtils;
import com.evlaza.common.support.display.ScreenUtils;
import com.evlaza.common.support.rx.RxErrorHandler;
import com.evlaza.common.base.BaseDialogFragment;
import com.evlaza.common.di.provider.ViewModelFactory;
import com.evlaza.common.utils.model.LocalPrefs;
import com.evlaza.common.widget.animation.AnimatorAdapter;
import com.evlaza.model.R;
import com.evlaza.model.ad.types.RewardInfo;
import com.evlaza.model.plugin_game.types.GameLevelReward;
import com.evlaza.model.plugin_game.types.GameProgressRewardData;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.core.reward.RewardClaimer;
import com.evlaza.unitygame.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.unitygame.controller.unity_match_game.viewmodel.UnityMatchGameViewModel;
import com.evlaza.unitygame.databinding.FragmentUnityRewardBinding;
import com.evlaza.unitygame.utils.BalanceFormatter;
import com.evlaza.unitygame.utils.GameEvents;
import com.evlaza.unitygame.utils.RemoteConfigUtils;
import com.evlaza.unitygame.widget.ad.AdLifecycleObserver;
import com.evlaza.unitygame.widget.ad.AdStatusHelper;
import com.evlaza.unitygame.widget.ad.BannerAdController;
import com.evlaza.unitygame.widget.analytics.AnalyticsTracker;
import com.evlaza.minijoyad.EvlaZaAdManager;
import com.mopub.mobileads.MoPubView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

@Route(path = "/plugin_float/unity_reward_fragment")
public class UnityRewardDialog extends BaseDialogFragment<UnityMatchGameViewModel, FragmentUnityRewardBinding> {

    /**
     * Injected route extras. Together with the reward amounts, mIsMiss and mIsNewbie pick the
     * title, header, button label and what happens after dismissal.
     */
    @Autowired(name = "is_miss")
    boolean mIsMiss;
    @Autowired(name = "is_newbie")
    boolean mIsNewbie;
    /**
     * Read without a null check in setRewardContent, setButton, isRewardNone and showAd, so the
     * route must supply it.
     */
    @Autowired(name = "reward_info", required = true)
    RewardInfo mRewardInfo;
    /**
     * Not marked required, but setRewardProgress and behindDismissAction read it without a null
     * check, so callers have to pass it.
     */
    @Autowired(name = "game_progress_data")
    GameProgressRewardData mProgressRewardData;
    @Autowired(name = "source", required = true)
    String mSource;

    /**
     * Created only when a MoPub banner is used; unbindViews destroys it and clears the reference.
     */
    private BannerAdController mAdBannerCompat;
    /**
     * Set after a rewarded video finishes without error, before dismissal, so behindDismissAction
     * skips the interstitial.
     */
    private boolean hasShowedRewardedAd;
    /**
     * Set in behindDismissAction when the rate prompt is opened, so the interstitial check that
     * follows is skipped.
     */
    private boolean hasShowRate;

    @Override
    protected void bindViews(View view) {
        // setBubble runs before setButton because setButton hides remainTime for newbies,
        // overriding the bubble text.
        firebaseStatisticImpression();
        initAd();
        setDialogContent();
        setRewardContent();
        setBubble();
        setButton();
        setLottie();
        setListener();
        setRewardProgress();
        delayShowClose();
    }

    // Counts down 3..0 on the close button before it becomes clickable
    private void delayShowClose() {
        // The grey oval stays while digits count down and is replaced by the close icon at the
        // end.
        mDataBinding.close.setBackgroundResource(R.drawable.bg_oval_grey);
        // Emits 0, 1, 2, 3 a second apart, starting at once, so the button reads 3, 2, 1. At the
        // fourth tick the text is cleared, and that empty text is what the click handler treats as
        // enabled.
        addDisposable(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    mDataBinding.close.setText(String.valueOf(3 - aLong));
                    if (aLong == 3) {
                        mDataBinding.close.setText(null);
                        mDataBinding.close.setBackgroundResource(R.drawable.ic_dialog_close);
                    }
                }, RxErrorHandler.ON_ERROR));
    }

    private void initAd() {
        // Style 0 tries an EvlaZaAdManager view first and falls back to a 250-high MoPub banner.
        // Any other value goes straight to a 50-high MoPub banner.
        if (RemoteConfigUtils.getRewardDialogAdStyle() == 0) {
            EvlaZaAdManager.getInstance().loadBannerAd(getContext(), view -> {
                // A null view means the manager had no ad, so the MoPub banner is used instead.
                if (view == null) {
                    initAdBanner(MoPubView.MoPubAdSize.HEIGHT_250);
                } else {
                    GameEvents.playMrecAd(mSource);
                    GameEvents.playMrecNative(mSource);
                    // The container is reset before the loaded view is added, which then fills it
                    // and is centered.
                    mDataBinding.adContainer.setBannerAdSize(2);
                    mDataBinding.adContainer.reset();
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.gravity = Gravity.CENTER;
                    mDataBinding.adContainer.addView(view, layoutParams);
                }
            });
        } else {
            mDataBinding.adContainer.setBannerAdSize(0);
            initAdBanner(MoPubView.MoPubAdSize.HEIGHT_50);
        }
    }

    private void initAdBanner(MoPubView.MoPubAdSize size) {
        // BannerAdController needs an activity. When the fragment is detached, no banner is shown
        // and mAdBannerCompat stays null.
        if (getActivity() != null) {
            mAdBannerCompat = new BannerAdController(getActivity());
            mAdBannerCompat.show(mDataBinding.adContainer, size, mSource);
        }
    }

    private void setDialogContent() {
        // Country code "IN" selects the India reward-box animation; every other code, including
        // null, gets the US one.
        if (TextUtils.equals(App.getInstance().getCountryCode(), "IN")) {
            mDataBinding.rewardBoxLottie.setAnimation("lottie/in_reward_box.json");
        } else {
            mDataBinding.rewardBoxLottie.setAnimation("lottie/us_reward_box.json");
        }
        // Checked in priority order: newbie, then miss, then no reward, then success. For example,
        // a miss with zero joy and zero cash still gets the miss title.
        if (mIsNewbie) {
            mDataBinding.title.setText(com.evlaza.match3.R.string.unity_newb_gift);
            mDataBinding.header.setImageResource(R.drawable.ic_unity_dialog_decor_box);
        } else if (mIsMiss) {
            mDataBinding.title.setText(com.evlaza.match3.R.string.text_miss);
            mDataBinding.header.setImageResource(R.drawable.ic_unity_dialog_decor_miss);
        } else if (isRewardNone()) {
            mDataBinding.title.setText(com.evlaza.match3.R.string.unity_reward_none);
            mDataBinding.header.setImageResource(R.drawable.ic_unity_dialog_decor_candy);
            mDataBinding.extraContent.setVisibility(View.VISIBLE);
            mDataBinding.extraContent.setText(com.evlaza.match3.R.string.unity_reward_repeat_tip);
        } else {
            mDataBinding.title.setText(com.evlaza.match3.R.string.text_congratulation);
            mDataBinding.header.setImageResource(R.drawable.ic_unity_dialog_decor_box);
        }
        // The tip that opens the organic description appears only while the lucky chest is
        // enabled.
        mDataBinding.organicTip.setVisibility(AdStatusHelper.isLuckyChestEnabled() ? View.VISIBLE : View.GONE);
    }

    private void setListener() {
        listenOnClick(mDataBinding.close, v -> {
            SmAntiFraud.track("onClick", String.valueOf(v.getId()), null);
            // Taps during the countdown do nothing, because the button text is not empty until the
            // last tick.
            if (TextUtils.isEmpty(mDataBinding.close.getText())) {
                safeDismiss();
            }
        });

        listenOnClick(mDataBinding.adReward, v -> {
            SmAntiFraud.track("onClick", String.valueOf(v.getId()), null);
            // setButton sets the text_ok label only for newbies, so newbies dismiss here and every
            // other case requests a video.
            if (TextUtils.equals(mDataBinding.adRewardButton.getText(), getString(com.evlaza.match3.R.string.text_ok))) {
                safeDismiss();
            } else {
                showAd();
            }
        });

        listenOnClick(mDataBinding.organicTip, v -> mDataBinding.organicDesc.getRoot().setVisibility(View.VISIBLE));

        listenOnClick(mDataBinding.organicDesc.close, v -> mDataBinding.organicDesc.getRoot().setVisibility(View.GONE));
    }

    private void setLottie() {
        // The celebration animation is skipped for a miss or no reward; otherwise it plays once
        // and hides itself when it ends.
        if (mIsMiss || isRewardNone()) {
            mDataBinding.lottie.setVisibility(View.GONE);
        } else {
            mDataBinding.lottie.setVisibility(View.VISIBLE);
            mDataBinding.lottie.addAnimatorListener(new AnimatorAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mDataBinding.lottie.setVisibility(View.GONE);
                }
            });
            mDataBinding.lottie.playAnimation();
        }
    }

    private void setButton() {
        if (mIsNewbie) {
            mDataBinding.startIcon.setVisibility(View.GONE);
            // Newbies get a plain OK button with no reward box, no video icon and no chance
            // bubble.
            mDataBinding.adRewardButton.setText(com.evlaza.match3.R.string.text_ok);
            mDataBinding.rewardBoxLottie.setVisibility(View.GONE);
            mDataBinding.remainTime.setVisibility(View.GONE);
        } else {
            mDataBinding.rewardBoxLottie.setVisibility(View.VISIBLE);
            // The label is the lucky-chest text when that feature is on. Otherwise it shows the
            // currency symbol and a random amount, for example a draw of 7 from randomInt(5, 10)
            // giving "0.7".
            if (mRewardInfo.rewardCash() > 0 || mRewardInfo.rewardJoy() > 0) {
                mDataBinding.adRewardButton.setText(AdStatusHelper.isLuckyChestEnabled()
                        ? getString(com.evlaza.match3.R.string.treasure_box_lucky_chest) : getString(com.evlaza.match3.R.string.treasure_box_approximate_amount, App.getInstance().getCurrencySymbol(), String.valueOf(RandomUtils.randomInt(5, 10) / 10f)));
            } else {
                mDataBinding.adRewardButton.setText(AdStatusHelper.isLuckyChestEnabled()
                        ? getString(com.evlaza.match3.R.string.treasure_box_lucky_chest) : getString(com.evlaza.match3.R.string.treasure_box_approximate_amount, App.getInstance().getCurrencySymbol(), String.valueOf(RandomUtils.randomInt(5, 10) / 10f)));
            }
        }
    }

    private void setBubble() {
        int remainingChances = AdStatusHelper.getRemainingVideoChances();
        // Zero or negative remaining chances hide the bubble.
        if (remainingChances <= 0) {
            mDataBinding.remainTime.setVisibility(View.GONE);
        } else {
            mDataBinding.remainTime.setText(getString(com.evlaza.match3.R.string.unity_see_video_chance, String.valueOf(remainingChances)));
        }
    }

    private void setRewardContent() {
        // Each reward line is shown only for a positive amount; zero or negative amounts hide it.
        if (mRewardInfo.rewardJoy() > 0) {
            mDataBinding.joyReward.setText(BalanceFormatter.formatJoy(mRewardInfo.rewardJoy()));
            mDataBinding.joyReward.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.joyReward.setVisibility(View.GONE);
        }

        if (mRewardInfo.rewardCash() > 0) {
            // The cash icon follows the same "IN" versus other country rule as the reward-box
            // animation.
            mDataBinding.cashReward.setCompoundDrawablesRelativeWithIntrinsicBounds(TextUtils.equals(App.getInstance().getCountryCode(), "IN") ? R.drawable.ic_icon_cash_in_96_96 : R.drawable.ic_icon_cash_us_96_96, 0, 0, 0);
            mDataBinding.cashReward.setText(BalanceFormatter.formatCash(mRewardInfo.rewardCash()));
            mDataBinding.cashReward.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.cashReward.setVisibility(View.GONE);
        }
    }

    // Picks a window of up to five level rewards around the current level
    private void setRewardProgress() {
        // Index 0 to 3 takes the first min(5, size) entries. For a multiple of 4 such as 8, end =
        // 9 and start = 4, so the window is [4, 9) and the current level comes last; this needs at
        // least index + 1 entries. Otherwise, for index 6, start = 4 and end = 9. With size 7 the
        // window shifts to [2, 7), and with fewer than 5 entries the whole list is used.
        List<GameLevelReward> levelProgress;

        int size = mProgressRewardData.gameLevelRewards().size();
        if (mProgressRewardData.gameLevelIndex() >= 0 && mProgressRewardData.gameLevelIndex() <= 3) {
            levelProgress = mProgressRewardData.gameLevelRewards().subList(0, Math.min(5, size));
        } else if (mProgressRewardData.gameLevelIndex() % 4 == 0) {
            int end = mProgressRewardData.gameLevelIndex() / 4 * 4 + 1;
            int start = end - 5;
            levelProgress = mProgressRewardData.gameLevelRewards().subList(start, end);
        } else {
            int start = mProgressRewardData.gameLevelIndex() / 4 * 4;
            int end = start + 5;
            if (end <= size) {
                levelProgress = mProgressRewardData.gameLevelRewards().subList(start, end);
            } else {
                start = size - 5;
                if (start >= 0) {
                    levelProgress = mProgressRewardData.gameLevelRewards().subList(start, size);
                } else {
                    levelProgress = mProgressRewardData.gameLevelRewards().subList(0, size);
                }
            }
        }
        // The view gets the miss or no-reward state before the list, so it can style the entries.
        mDataBinding.gameRewardView.setMissOrRewardNone(mIsMiss || isRewardNone());
        Timber.d("level progress size is %s,level index is %s,level rewards is %s", levelProgress.size(), mProgressRewardData.gameLevelIndex(), levelProgress);
        mDataBinding.gameRewardView.setLevelRewards(levelProgress, mProgressRewardData.gameLevelIndex());
    }

    /**
     * Only exact zeros count. A negative amount neither shows a reward line nor counts as no
     * reward.
     */
    private boolean isRewardNone() {
        return mRewardInfo.rewardJoy() == 0 && mRewardInfo.rewardCash() == 0;
    }

    private void showAd() {
        // Joy from 1 to 20 is passed on as is, and anything else becomes 50. A miss or no reward
        // forces 20, so joy 15 gives 15, joy 30 gives 50, and zero rewards give 20.
        int rewardNumber = mRewardInfo.rewardJoy() <= 20 && mRewardInfo.rewardJoy() > 0 ? mRewardInfo.rewardJoy() : 50;
        if (mIsMiss || isRewardNone()) {
            rewardNumber = 20;
        }
        AnalyticsTracker.logEvent("custom_dialog_video_button_click", getLogInfo());
        // When the host is not UnityMatchGameActivity, the click only logs the event and no video
        // is requested.
        if (getActivity() instanceof UnityMatchGameActivity) {
            ((UnityMatchGameActivity) getActivity()).showRewardVideoAd(mIsMiss || isRewardNone() ? "level_challenge_game_fail" : "receive_gold", "unity_reward_dialog_video_button", rewardNumber, rewardEvent -> {
                // An errored reward event leaves the dialog open. On success the event goes to the
                // shared reward consumer and the shown-ad counter is recorded. The flag is set
                // before safeDismiss so that the dismissal follow-ups see it.
                if (!rewardEvent.isError()) {
                    hasShowedRewardedAd = true;
                    AdLifecycleObserver.rewardConsumer().accept(rewardEvent);
                    AdStatusHelper.recordRewardedAdShown();
                    safeDismiss();
                }
            });
        }
    }

    @Override
    protected void unbindViews() {
        // Releases the banner so a later unbind does not destroy it twice.
        if (mAdBannerCompat != null) {
            mAdBannerCompat.destroy();
            mAdBannerCompat = null;
        }
        // Cancelling first and then removing the listener stops the end callback from touching
        // views after unbind.
        mDataBinding.lottie.cancelAnimation();
        mDataBinding.lottie.removeAllAnimatorListeners();
    }

    @Override
    public void firebaseStatisticImpression() {
        AnalyticsTracker.logEvent("custom_dialog_impressions", getLogInfo());
    }

    private String getLogInfo() {
        // Miss takes precedence over no reward, giving three labels shared by the impression and
        // button-click events.
        return mIsMiss ? "Golden Match 3_reward_dialog" + "_miss" : (isRewardNone() ? "Golden Match 3_reward_dialog" + "_reward_none" : "Golden Match 3_reward_dialog" + "_reward_success");
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewmodel(mViewModel);
    }

    @Override
    protected ViewModelFactory getViewModelFactory() {
        return App.getInstance().getViewModelFactory();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Follow-ups run after the base dismissal, so the activity opens them with this dialog
        // already gone.
        behindDismissAction();
    }

    private void behindDismissAction() {
        if (getActivity() instanceof UnityMatchGameActivity) {
            // A miss skips both the reward claimer and the rate prompt. The claimer type is 2 when
            // cash is positive and 1 otherwise.
            if (!mIsMiss) {
                if (mRewardInfo != null && mRewardInfo.hasReward()) {
                    new RewardClaimer(getActivity(), mRewardInfo.rewardCash() > 0 ? 2 : 1).show();
                }
                // Shown at level indices 3, 6 and 9 unless the "has_show_rate_dialog" preference
                // is true; this method never writes that preference.
                if (Arrays.asList(3, 6, 9).contains(mProgressRewardData.gameLevelIndex()) && !LocalPrefs.getBoolean("has_show_rate_dialog", false)) {
                    hasShowRate = true;
                    ((UnityMatchGameActivity) getActivity()).showRateDialog();
                }
            }
            // An interstitial needs all of these: no rate prompt, no completed rewarded video, not
            // a newbie, and AdStatusHelper allowing one at this point.
            if (!hasShowRate && !hasShowedRewardedAd && !mIsNewbie) {
                if (AdStatusHelper.shouldShowInterstitial()) {
                    ((UnityMatchGameActivity) getActivity()).showInterstitial("interval_game_levels", null);
                }
            }
        }
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        // With outside touches and the back key both disabled, the dialog closes through the close
        // button, the OK button or a successful video.
        return false;
    }

    @Override
    protected boolean needToInject() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return com.evlaza.match3.R.layout.fragment_unity_reward;
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.slide_bottom_dialog_anim;
    }

    @Override
    protected int getHeight() {
        // The height is the full screen height, and the width below matches the parent.
        return ScreenUtils.getScreenHeight();
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected boolean isCanceledOnBackPressed() {
        return false;
    }
}
