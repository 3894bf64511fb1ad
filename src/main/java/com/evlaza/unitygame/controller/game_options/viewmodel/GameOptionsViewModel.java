/*
 * Loads the options screen's numbers once, when the view model is built, and keeps them in
 * observable fields the layout binds to; the invite flag can also change later through the bus.
 * The bus registration and both requests last until onCleared, and logout is handed back as a
 * Completable for the screen to run.
 */
package com.evlaza.unitygame.controller.game_options.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.ViewModel;

import com.evlaza.common.tools.functions.RxErrorHandlers;
import com.evlaza.common.widget.events.LogoutEvent;
import com.evlaza.unitygame.api.ApiService;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.controller.invite.events.InviteCodeUsedEvent;
import com.evlaza.unitygame.utils.LogoutManager;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The options screen's state: the signed-in user's balances and invite code, read from the server
 * (a guest has none), and whether the user has entered someone's code (the invite row then hides).
 */
public class GameOptionsViewModel extends ViewModel {
  /**
   * Starts empty; a guest or a failed request leaves it that way.
   */
  private final ObservableField<String> mInviteCodeObservable = new ObservableField<>("");
  private final ObservableBoolean mInputInviteCodeObservable = new ObservableBoolean();
  private final ObservableLong mCashObservable = new ObservableLong();
  private final ObservableLong mJoyBalance = new ObservableLong();

  private final ApiService mApi;
  private final EventBus mBus;
  private final LogoutManager mLogoutManager;
  private final CompositeDisposable mDisposables = new CompositeDisposable();

  @Inject
  public GameOptionsViewModel(ApiService api, EventBus bus, LogoutManager logoutManager) {
    mApi = api;
    mBus = bus;
    mLogoutManager = logoutManager;
    // Registered in the constructor so InviteCodeUsedEvent reaches it for its whole life;
    // onCleared undoes the registration.
    mBus.register(this);
    // Only signed-in users are queried; a guest keeps the defaults: an empty code, a false flag
    // and zero balances.
    if (App.getInstance().isLoggedIn()) {
      // Results move to the main thread before they touch the observables the views watch; errors
      // are swallowed and leave the previous values.
      mDisposables.add(mApi.balance().observeOn(AndroidSchedulers.mainThread()).subscribe(balance -> {
        mCashObservable.set(balance.cash);
        mJoyBalance.set(balance.joy);
      }, RxErrorHandlers.quietError));
      mDisposables.add(mApi.inviteInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(info -> {
        mInviteCodeObservable.set(info.invite_code);
        mInputInviteCodeObservable.set(info.input_invite_code);
      }, RxErrorHandlers.quietError));
    }
  }

  public ObservableField<String> getMInviteCodeObservable() {
    return mInviteCodeObservable;
  }

  public ObservableBoolean getMInputInviteCodeObservable() {
    return mInputInviteCodeObservable;
  }

  public ObservableLong getMCashObservable() {
    return mCashObservable;
  }

  public ObservableLong getMJoyBalance() {
    return mJoyBalance;
  }

  /** Ends the session on the server, then clears the user's data here and posts LogoutEvent. */
  public Completable logout() {
    // Nothing is sent until the caller subscribes; if the server call errors, doOnComplete is
    // skipped and the local data stays.
    return mApi.logout()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnComplete(() -> {
          mLogoutManager.logout();
          mBus.post(new LogoutEvent());
        });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onInviteCodeUsedEvent(InviteCodeUsedEvent event) {
    // Set directly, with no server round trip.
    mInputInviteCodeObservable.set(true);
  }

  @Override protected void onCleared() {
    mBus.unregister(this);
    // Disposing keeps pending requests from writing to the fields after the screen is gone.
    mDisposables.dispose();
  }
}
