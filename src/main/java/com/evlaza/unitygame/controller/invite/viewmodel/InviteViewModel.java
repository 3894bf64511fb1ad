/*
 * Wraps the server's bind call for one invite code and announces success on the event bus. Results
 * arrive on the main thread. InviteCodeUsedEvent is posted before the caller's completion callback
 * runs, so its subscribers hear of the code before the invite screen closes. A failed call posts
 * nothing.
 */
package com.evlaza.unitygame.controller.invite.viewmodel;

import androidx.lifecycle.ViewModel;

import com.evlaza.unitygame.api.ApiService;
import com.evlaza.unitygame.controller.invite.events.InviteCodeUsedEvent;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/** The invite screen's state: sends the code the user entered to the server. */
public class InviteViewModel extends ViewModel {
  private final ApiService mApi;
  private final EventBus mBus;

  @Inject
  public InviteViewModel(ApiService api, EventBus bus) {
    mApi = api;
    mBus = bus;
  }

  /** Completes once the server took the code, after posting InviteCodeUsedEvent. */
  public Completable useInviteCode(String code) {
    return mApi.bindInviteCode(code)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnComplete(() -> mBus.post(new InviteCodeUsedEvent()));
  }
}
