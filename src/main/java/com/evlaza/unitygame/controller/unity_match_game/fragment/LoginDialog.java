/*
 * Two buttons start the host activity's sign-in flows, passing safeDismiss as the callback so the
 * dialog closes once the user is signed in.
 */
package com.evlaza.unitygame.controller.unity_match_game.fragment;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlaza.common.base.BaseDialogFragment;
import com.evlaza.match3.R;
import com.evlaza.unitygame.base.BaseLoginActivity;
import com.evlaza.unitygame.databinding.DialogLoginBinding;

/** Offers the Facebook and Google sign-in of its activity; it closes once the user is signed in. */
@Route(path = "/unity_match_game/login_dialog")
public class LoginDialog extends BaseDialogFragment<ViewModel, DialogLoginBinding> {
  @Override protected void bindViews(View view) {
    // The host must be a BaseLoginActivity; any other host fails this cast when the views bind.
    BaseLoginActivity<?, ?> activity = (BaseLoginActivity<?, ?>) requireActivity();
    listenOnClick(mDataBinding.dialogFacebookLogin, v -> activity.startFacebookLogin(this::safeDismiss));
    listenOnClick(mDataBinding.dialogGoogleLogin, v -> activity.startGoogleLogin(this::safeDismiss));
  }

  @Override protected int getLayoutRes() {
    return R.layout.dialog_login;
  }
}
