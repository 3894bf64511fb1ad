/*
 * Two-button dialog whose open button runs a callback set by the code that shows it.
 */
package com.evlaza.unitygame.controller.unity_match_game.fragment;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlaza.common.base.BaseDialogFragment;
import com.evlaza.common.tools.functions.Callback;
import com.evlaza.match3.R;
import com.evlaza.unitygame.databinding.DialogLuckyBagBinding;

/** A cash lucky bag the user received: open runs the action the screen set, close keeps it for later. */
@Route(path = "/main/lucky_bag_dialog")
public class LuckyBagDialog extends BaseDialogFragment<ViewModel, DialogLuckyBagBinding> {

    /**
     * Set through setOpenAction before the dialog is used; while it is null, open only closes the
     * dialog.
     */
    private Callback mOpenAction;

    public void setOpenAction(Callback openAction) {
        mOpenAction = openAction;
    }

    @Override
    protected void bindViews(View view) {
        listenOnClick(mDataBinding.open, v -> {
            // Dismissed first, so the action never runs with this dialog still open.
            safeDismiss();
            if (mOpenAction != null) {
                mOpenAction.call();
            }
        });
        listenOnClick(mDataBinding.close, v -> safeDismiss());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_lucky_bag;
    }
}
