/*
 * A routed dialog whose arguments arrive as @Autowired fields. It shows either a cash or a joy
 * amount and offers two exits: a reward video handed to the caller's action, or a collect button
 * that opens RewardClaimer on the activity. Both buttons dismiss the dialog.
 */
package com.evlaza.unitygame.base;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlaza.common.base.BaseDialogFragment;
import com.evlaza.common.tools.functions.ResultCallback;
import com.evlaza.match3.R;
import com.evlaza.model.ad.types.RewardInfo;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.core.reward.RewardClaimer;
import com.evlaza.unitygame.databinding.DialogReceiveRewardBinding;
import com.evlaza.unitygame.utils.BalanceFormatter;

/**
 * Shows a reward the user received (reward_info), with an offer to get more by a reward video;
 * source tells where it came from.
 */
@Route(path = "/receive_reward/dialog")
public class ReceiveRewardDialog extends BaseDialogFragment<ViewModel, DialogReceiveRewardBinding> {
  @Autowired(name = "reward_info")
  RewardInfo mRewardInfo;
  @Autowired(name = "source")
  String mSource;

  private ResultCallback<Integer> mAdObtainAction;

  /** What the video offer runs, given the ad's reward amount (0 or less: no video). */
  public void setAdObtainAction(ResultCallback<Integer> action) {
    mAdObtainAction = action;
  }

  @Override protected int getLayoutRes() {
    return R.layout.dialog_receive_reward;
  }

  @Override protected boolean needToInject() {
    return true;
  }

  @Override protected void bindViews(View view) {
    // Cash wins when both are set: e.g. rewardCash 0 and rewardJoy 50 shows formatJoy(50), while
    // any positive cash shows the currency symbol before formatCash's text.
    mDataBinding.rewardAmount.setText(mRewardInfo.rewardCash() > 0
        ? App.getInstance().getCurrencySymbol() + BalanceFormatter.formatCash(mRewardInfo.rewardCash())
        : BalanceFormatter.formatJoy(mRewardInfo.rewardJoy()));
    // The video gives the joy once more, so a cash reward has no video offer.
    mDataBinding.video.setVisibility(mRewardInfo.rewardJoy() > 0 ? View.VISIBLE : View.GONE);
    listenOnClick(mDataBinding.video, v -> {
      // With no action set, the video button only dismisses.
      if (mAdObtainAction != null) {
        mAdObtainAction.onResult(mRewardInfo.rewardJoy());
      }
      safeDismiss();
    });
    listenOnClick(mDataBinding.collect, v -> {
      // Built on the activity, not on this dialog, so it outlives safeDismiss; it gets 2 when
      // there is cash and 1 otherwise.
      new RewardClaimer(requireActivity(), mRewardInfo.rewardCash() > 0 ? 2 : 1).show();
      safeDismiss();
    });
  }
}
