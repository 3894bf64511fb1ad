/*
 * Fills a fixed title and tip and a description built from the user's cash and a region goal;
 * close is the only action.
 */
package com.evlaza.unitygame.controller.unity_match_game.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlaza.common.base.BaseDialogFragment;
import com.evlaza.match3.R;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.databinding.DialogBigBonusBinding;

/** Tells the big bonus: the cash goal of the region and the user's cash, as the bonus block shows them. */
@Route(path = "/unity_match_game/big_bonus_dialog")
public class BigBonusDialog extends BaseDialogFragment<ViewModel, DialogBigBonusBinding> {

    @Override
    protected void bindViews(View view) {
        mDataBinding.title.setText(R.string.big_bonus_title);
        // Cash is App's stored value, which UnityMatchGameViewModel keeps in step with the
        // balance. Region "IN" gives 550 as the goal argument; any other region gives 110.
        mDataBinding.desc.setText(getString(R.string.big_bonus_desc, App.getInstance().getCash(),
                TextUtils.equals(App.getInstance().getRegion(), "IN") ? 550 : 110));
        mDataBinding.tip.setText(R.string.big_bonus_tip);
        listenOnClick(mDataBinding.close, v -> safeDismiss());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_big_bonus;
    }
}
