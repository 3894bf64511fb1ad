/*
 * Rate opens this app's store page by its package name; later only closes. Both paths set the flag
 * before anything else.
 */
package com.evlaza.unitygame.controller.unity_match_game.fragment;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlaza.common.base.BaseDialogFragment;
import com.evlaza.common.util.system.GooglePlayUtils;
import com.evlaza.common.utils.model.LocalPrefs;
import com.evlaza.match3.R;
import com.evlaza.unitygame.databinding.DialogRateUsBinding;

/**
 * Asks the user to rate the app in the store. Either answer stores "has_show_rate_dialog", so the
 * reward dialog asks only once.
 */
@Route(path = "/dialog/rate_us")
public class RateUsDialog extends BaseDialogFragment<ViewModel, DialogRateUsBinding> {

    @Override
    protected void bindViews(View view) {
        listenOnClick(mDataBinding.rate, v -> {
            // Stored before the store opens, so the flag is already set whatever the user does
            // after leaving the app.
            LocalPrefs.put("has_show_rate_dialog", true);
            GooglePlayUtils.openGooglePlay(requireContext(), requireContext().getPackageName());
            safeDismiss();
        });
        listenOnClick(mDataBinding.later, v -> {
            // Later counts the same as rating, so the prompt is not offered again.
            LocalPrefs.put("has_show_rate_dialog", true);
            safeDismiss();
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_rate_us;
    }
}
