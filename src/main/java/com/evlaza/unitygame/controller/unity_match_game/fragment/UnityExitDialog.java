/*
 * Shows the content route argument as its message. Ok dismisses the dialog and then runs the exit
 * action its caller set through setExitAction.
 */
package com.evlaza.unitygame.controller.unity_match_game.fragment;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlaza.common.base.BaseDialogFragment;
import com.evlaza.common.tools.functions.Callback;
import com.evlaza.match3.R;
import com.evlaza.unitygame.databinding.DialogUnityExitBinding;

/** Asks the user to confirm: ok runs the exit action, cancel only closes. */
@Route(path = "/unity_match_game/exit_dialog")
public class UnityExitDialog extends BaseDialogFragment<ViewModel, DialogUnityExitBinding> {
  @Autowired(name = "content")
  String mContent;

  /**
   * Must be set through setExitAction before the user can tap ok, since ok calls it directly.
   */
  private Callback mExitAction;

  public void setExitAction(Callback exitAction) {
    mExitAction = exitAction;
  }

  @Override protected void bindViews(View view) {
    mDataBinding.content.setText(mContent);
    listenOnClick(mDataBinding.cancel, v -> safeDismiss());
    listenOnClick(mDataBinding.ok, v -> {
      // Dismissed first, so the exit action runs with the dialog already closing.
      safeDismiss();
      mExitAction.call();
    });
  }

  @Override protected boolean needToInject() {
    return true;
  }

  @Override protected int getLayoutRes() {
    return R.layout.dialog_unity_exit;
  }
}
