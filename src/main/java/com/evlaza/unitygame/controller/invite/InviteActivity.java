/*
 * Shows the invite-code form and sends the typed code through InviteViewModel. A progress
 * indicator stays up while the call runs. On success the screen closes. On failure the general
 * error handler reports it and the form stays open for another try. The skip button only closes
 * the screen.
 */
package com.evlaza.unitygame.controller.invite;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlaza.common.tools.functions.RxErrorHandlers;
import com.evlaza.match3.R;
import com.evlaza.unitygame.base.BaseViewModelActivity;
import com.evlaza.unitygame.controller.invite.viewmodel.InviteViewModel;
import com.evlaza.unitygame.databinding.FragmentInviteCodeBinding;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Where the user enters a friend's invite code. A code the server takes closes the screen; a
 * refused one shows the server's message. Skip is offered only when the caller allows it.
 */
@Route(path = "/invite/activity")
public class InviteActivity extends BaseViewModelActivity<InviteViewModel, FragmentInviteCodeBinding> {
  @Inject
  EventBus mBus;

  /**
   * Filled from the route's can_skip argument. It stays false when the caller passes none, which
   * hides skip.
   */
  @Autowired(name = "can_skip")
  boolean mCanSkip;

  @Override protected int getLayoutId() {
    return R.layout.fragment_invite_code;
  }

  @Override protected void bindViewModel() {
    mDataBinding.setViewmodel(mViewModel);
  }

  @Override protected void bindView() {
    mDataBinding.skip.setVisibility(mCanSkip ? View.VISIBLE : View.GONE);
    listenOnClick(mDataBinding.skip, view -> finish());
    listenOnClick(mDataBinding.floatButton, view -> {
      showProgress();
      // The text is sent exactly as typed, even when empty, and only the server decides whether it
      // is valid.
      addDisposable(mViewModel.useInviteCode(mDataBinding.inviteCode.getText().toString())
          .subscribe(() -> {
            hideProgress();
            finish();
          }, throwable -> {
            // Progress is hidden on both paths, so a refused code leaves the form usable again.
            hideProgress();
            RxErrorHandlers.generalError.accept(throwable);
          }));
    });
  }

  @Override protected EventBus getBus() {
    return mBus;
  }
}
