/*
 * Builds three reel views, sets them to a fixed starting picture, and lets the spin button ask
 * SlotViewModel for a server spin. The answer turns every reel to the reward's symbol. It then
 * opens SlotRewardDialog through the router, with the reward packed as a RewardInfo. The spin
 * button is off while a spin is pending. Bus events reset the reels on login and close the host
 * activity on logout.
 */
package com.evlaza.unitygame.controller.slot.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.common.tools.functions.RxErrorHandlers;
import com.evlaza.common.widget.events.LoginSuccessEvent;
import com.evlaza.common.widget.events.LogoutEvent;
import com.evlaza.match3.R;
import com.evlaza.model.ad.types.AdScreenReward;
import com.evlaza.model.ad.types.RewardInfo;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.base.BaseViewModelFragment;
import com.evlaza.unitygame.controller.slot.viewmodel.SlotViewModel;
import com.evlaza.unitygame.databinding.FragmentSlotBinding;
import com.evlaza.unitygame.databinding.UiSlotItemBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lucky slot: three reels, and a spin on the server that turns them to its reward and shows it
 * in the slot reward dialog. A login reloads it for the new user; a logout closes it.
 */
public class SlotFragment extends BaseViewModelFragment<SlotViewModel, FragmentSlotBinding> {

    @Inject
    EventBus mBus;

    /**
     * The three reel bindings, in display order; loadSlot and showReward both walk this list.
     */
    private final List<UiSlotItemBinding> mItems = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_slot;
    }

    @Override
    protected EventBus getBus() {
        return mBus;
    }

    @Override
    protected void bindViews(View view) {
        // Cleared first, so a rebuilt view holds three fresh reels rather than adding three more
        // to stale ones. Each inflate attaches its reel to the reels container.
        mItems.clear();
        for (int i = 0; i < 3; i++) {
            mItems.add(UiSlotItemBinding.inflate(getLayoutInflater(), mDataBinding.reels, true));
        }
        loadSlot();
        listenOnClick(mDataBinding.spin, v -> spin());
        listenOnClick(mDataBinding.close, v -> mActivity.finish());
    }

    /** The reels before a spin, each on another symbol, and the spin ready. */
    private void loadSlot() {
        // One icon per reel. The loop indexes this array by reel position, so it must have at
        // least as many entries as mItems holds.
        int[] icons = {R.drawable.ic_unity_dialog_decor_candy, R.drawable.ic_unity_dialog_decor_box, cashIcon()};
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).icon.setActualImageResource(icons[i]);
        }
        mDataBinding.spin.setEnabled(true);
    }

    private void spin() {
        // Stays off until the server answers, so a second tap cannot start a second spin. Both the
        // result and the error turn it back on.
        mDataBinding.spin.setEnabled(false);
        addDisposable(mViewModel.spin().subscribe(reward -> {
            mDataBinding.spin.setEnabled(true);
            showReward(reward);
        }, throwable -> {
            mDataBinding.spin.setEnabled(true);
            RxErrorHandlers.generalError.accept(throwable);
        }));
    }

    /** All reels stop on the reward's symbol, and the reward dialog tells the amount. */
    private void showReward(AdScreenReward reward) {
        // TextUtils.equals accepts null, so a reward with no type counts as not cash. It then gets
        // candy icons and a joy reward of the same amount.
        boolean cash = TextUtils.equals(reward.rewardType(), "cash");
        for (UiSlotItemBinding item : mItems) {
            item.icon.setActualImageResource(cash ? cashIcon() : R.drawable.ic_unity_dialog_decor_candy);
        }
        showDialog((SlotRewardDialog) ARouter.getInstance()
                .build("/slot/reward_dialog")
                .withParcelable("reward_info",
                        cash ? RewardInfo.rewardCash(reward.rewardAmount()) : RewardInfo.rewardJoy(reward.rewardAmount()))
                .navigation());
    }

    private static int cashIcon() {
        // Country code "IN" gets the IN cash icon; every other code, or none, gets the US one.
        return TextUtils.equals(App.getInstance().getCountryCode(), "IN") ? R.drawable.ic_icon_cash_in_96_96 : R.drawable.ic_icon_cash_us_96_96;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // Resets the reels as a fresh view would: starting icons and spin enabled.
        loadSlot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        mActivity.finish();
    }
}
