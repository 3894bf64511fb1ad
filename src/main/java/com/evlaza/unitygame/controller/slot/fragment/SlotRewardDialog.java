/*
 * Shows one spin reward and hands its collection to RewardClaimer. A positive cash amount decides
 * both the text (currency symbol, then formatted cash) and the claimer's mode; otherwise the joy
 * amount is shown. The button starts the claimer on the host activity and then closes the dialog.
 */
package com.evlaza.unitygame.controller.slot.fragment;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlaza.common.base.BaseDialogFragment;
import com.evlaza.match3.R;
import com.evlaza.model.ad.types.RewardInfo;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.core.reward.RewardClaimer;
import com.evlaza.unitygame.databinding.DialogSlotRewardBinding;
import com.evlaza.unitygame.utils.BalanceFormatter;

/** The reward of a slot spin (reward_info): its cash or joy, and a button that collects it. */
@Route(path = "/slot/reward_dialog")
public class SlotRewardDialog extends BaseDialogFragment<ViewModel, DialogSlotRewardBinding> {

    /**
     * Required by the route, and bindViews reads it with no check. The dialog therefore expects to
     * be opened through /slot/reward_dialog with reward_info set, as SlotFragment does.
     */
    @Autowired(name = "reward_info", required = true)
    RewardInfo mRewardInfo;

    @Override
    protected void bindViews(View view) {
        mDataBinding.rewardAmount.setText(mRewardInfo.rewardCash() > 0
                ? App.getInstance().getCurrencySymbol() + BalanceFormatter.formatCash(mRewardInfo.rewardCash())
                : BalanceFormatter.formatJoy(mRewardInfo.rewardJoy()));
        listenOnClick(mDataBinding.button, v -> {
            new RewardClaimer(requireActivity(), mRewardInfo.rewardCash() > 0 ? 2 : 1).show();
            safeDismiss();
        });
    }

    @Override
    protected boolean needToInject() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_slot_reward;
    }
}
