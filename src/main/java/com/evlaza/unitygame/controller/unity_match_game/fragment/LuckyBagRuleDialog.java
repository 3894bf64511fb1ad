/*
 * Shows the lucky bag rule text with the max_progress route argument filled in; close is its only
 * action.
 */
package com.evlaza.unitygame.controller.unity_match_game.fragment;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlaza.common.base.BaseDialogFragment;
import com.evlaza.match3.R;
import com.evlaza.unitygame.databinding.DialogLuckyBagRuleBinding;

/** Tells how the lucky bag fills: it opens once max_progress minutes of play are reached. */
@Route(path = "/main/lucky_bag_rule_dialog")
public class LuckyBagRuleDialog extends BaseDialogFragment<ViewModel, DialogLuckyBagRuleBinding> {

    /**
     * Fills the single placeholder of lucky_bag_rule. It stays 0 when the caller passes no
     * max_progress.
     */
    @Autowired(name = "max_progress")
    int mMaxProgress;

    @Override
    protected void bindViews(View view) {
        mDataBinding.rule.setText(getString(R.string.lucky_bag_rule, mMaxProgress));
        listenOnClick(mDataBinding.close, v -> safeDismiss());
    }

    @Override
    protected boolean needToInject() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_lucky_bag_rule;
    }
}
