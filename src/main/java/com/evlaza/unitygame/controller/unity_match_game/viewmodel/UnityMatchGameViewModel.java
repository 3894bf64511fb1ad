/*
 * Holds the game screen's observable state and its server calls. Calls that return a Single
 * deliver on the main thread and belong to the caller; fire-and-forget calls go into mDisposables
 * and end with the view model. Sign-in goes through login(), which updates App and posts
 * LoginSuccessEvent. The view model hears its own event and reloads the user and both balances.
 * Other bus events refresh one or both balances, reset them on logout, or store referral data,
 * while the view model is registered between construction and onCleared.
 */
package com.evlaza.unitygame.controller.unity_match_game.viewmodel;

import android.content.pm.PackageManager;
import android.util.Pair;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.ViewModel;

import com.evlaza.common.tools.functions.RxErrorHandlers;
import com.evlaza.common.utils.model.ReferPrefs;
import com.evlaza.common.widget.events.CashAutoRefreshEvent;
import com.evlaza.common.widget.events.LoginSuccessEvent;
import com.evlaza.common.widget.events.LogoutEvent;
import com.evlaza.common.widget.events.UpdateSelfInfoEvent;
import com.evlaza.model.ad.types.AdScreenReward;
import com.evlaza.model.base.types.WebEvent;
import com.evlaza.model.common.types.VersionInfo;
import com.evlaza.model.joy.types.LuckyBagInfo;
import com.evlaza.model.plugin_game.types.GameLevelReward;
import com.evlaza.model.plugin_game.types.GameProgressRewardData;
import com.evlaza.model.user.types.User;
import com.evlaza.unitygame.api.ApiService;
import com.evlaza.unitygame.api.types.LoginResponse;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.push.PushTokenEvent;
import com.evlaza.unitygame.utils.events.BranchDataEvent;
import com.evlaza.unitygame.utils.events.RefreshJoyEvent;
import com.evlaza.unitygame.widget.ad.AdStatusHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The game screen's view model: the balances and user that Unity is told about, lucky play, and
 * the server calls of the game screen and its dialogs. Its handlers (listed in
 * AppSubscriberInfoIndex) keep them up to date while it lives.
 */
public class UnityMatchGameViewModel extends ViewModel {
  /** Lucky play: the cash rewards around the game (bonus block, lucky bag, reward dialogs). */
  public final ObservableBoolean mLuckyPlay = new ObservableBoolean(AdStatusHelper.isLuckyPlay());
  /** Cash in cents. */
  public final ObservableLong mCashObservable = new ObservableLong();
  /**
   * Joy balance, set by refreshBalance and reset to 0 on logout.
   */
  public final ObservableLong mJoyBalance = new ObservableLong();
  /**
   * Starts from App's user at construction. It is replaced after selfInfo, on UpdateSelfInfoEvent
   * and on logout.
   */
  public final ObservableField<User> mObservableUser = new ObservableField<>(App.getInstance().getSelf());

  private final ApiService mApi;
  private final EventBus mBus;
  /**
   * Holds only the calls this class subscribes to itself; disposing it in onCleared drops their
   * pending results.
   */
  private final CompositeDisposable mDisposables = new CompositeDisposable();

  @Inject public UnityMatchGameViewModel(ApiService api, EventBus bus) {
    mApi = api;
    mBus = bus;
    // Registered for the whole life of the view model, so the handlers below run even before the
    // screen asks for anything; onCleared undoes this.
    mBus.register(this);
  }

  @Override protected void onCleared() {
    mBus.unregister(this);
    mDisposables.dispose();
  }

  //region game
  public void uploadPluginGameRecord(String plugin) {
    // The result is ignored and failures stay quiet, since nothing waits on the upload.
    mDisposables.add(mApi.uploadPluginGameRecord(plugin).subscribe(() -> {
    }, RxErrorHandlers.quietError));
  }

  /** The levels' rewards, indexed by level id. */
  public Single<List<GameLevelReward>> getUnityGameLevelConfig() {
    return mApi.getUnityGameLevelConfig().observeOn(AndroidSchedulers.mainThread());
  }

  public Single<GameProgressRewardData> levelChallengeReward(int level) {
    // The server's reward is repacked into GameProgressRewardData before the switch to the main
    // thread.
    return mApi.levelChallengeReward(level)
        .map(reward -> GameProgressRewardData.create(reward.reward, reward.rewards, reward.level_index))
        .observeOn(AndroidSchedulers.mainThread());
  }

  /** The newbie gift, with the level rewards its dialog shows. */
  public Single<Pair<GameLevelReward, List<GameLevelReward>>> specialNewbReward() {
    // Both requests run, and the pair is emitted only if both succeed; either failure fails the
    // whole Single.
    return mApi.specialNewbReward()
        .zipWith(mApi.getUnityGameLevelConfig(), Pair::new)
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Single<AdScreenReward> adScreenReward(int type) {
    return mApi.adScreenReward(type).observeOn(AndroidSchedulers.mainThread());
  }

  public Single<LuckyBagInfo> luckyBagReceiveReward() {
    return mApi.luckyBagReceiveReward().observeOn(AndroidSchedulers.mainThread());
  }

  public Single<LuckyBagInfo> luckyBagOpen(int id) {
    return mApi.luckyBagOpen(id).observeOn(AndroidSchedulers.mainThread());
  }

  public Single<VersionInfo> latestVersion() {
    int versionCode;
    try {
      App app = App.getInstance();
      versionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      // Falls back to 0 so the request still goes out; the server then gets version 0 together
      // with the channel.
      versionCode = 0;
    }
    return mApi.latestVersion(versionCode, App.getInstance().getChannel()).observeOn(AndroidSchedulers.mainThread());
  }
  //endregion

  //region login
  public Single<User> loginWithFacebook(String accessToken) {
    return login(mApi.loginWithFacebook(accessToken));
  }

  public Single<User> loginWithGoogle(String idToken) {
    return login(mApi.loginWithGoogle(idToken));
  }

  /** Adds the account to the signed-in user; an account with its own user signs that user in. */
  public Single<User> bindFacebook(long userId, String accessToken) {
    return login(mApi.bindFacebook(userId, accessToken));
  }

  public Single<User> bindGoogle(long userId, String idToken) {
    return login(mApi.bindGoogle(userId, idToken));
  }

  /** App keeps the user and its session, then LoginSuccessEvent tells the screens. */
  private Single<User> login(Single<LoginResponse> call) {
    // observeOn comes before map, so App.login, the event post and the handlers it triggers all
    // run on the main thread.
    return call.observeOn(AndroidSchedulers.mainThread()).map(response -> {
      // App is updated before the post, so LoginSuccessEvent handlers already find the new user in
      // App.
      App.getInstance().login(response.token, response.user);
      // This view model is one of those handlers. With MAIN mode and a post from the main thread,
      // its onLoginSuccessEvent runs doOnLogin right here, before the user is returned.
      mBus.post(new LoginSuccessEvent());
      return response.user;
    });
  }

  /** Loads the signed-in user's info and balances. */
  public void doOnLogin() {
    // The user load and the balance load run side by side, and neither waits for the other.
    mDisposables.add(mApi.selfInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(user -> {
      App.getInstance().setUser(user);
      mObservableUser.set(user);
    }, RxErrorHandlers.quietError));
    refreshBalance(true, true);
  }

  private void refreshBalance(boolean cash, boolean joy) {
    // With no session no request is made, and the balances keep their current values.
    if (!App.getInstance().isLoggedIn()) {
      return;
    }
    // One balance call serves both flags, which only choose the fields to copy. For example,
    // refreshBalance(false, true) leaves mCashObservable and App's user untouched.
    mDisposables.add(mApi.balance().observeOn(AndroidSchedulers.mainThread()).subscribe(balance -> {
      if (cash) {
        mCashObservable.set(balance.cash);
        // App's signed-in user keeps the cash too, for what reads App.getCash().
        if (App.getInstance().isLoggedIn()) {
          User user = App.getInstance().getSelf();
          user.cash = balance.cash;
          App.getInstance().setUser(user);
        }
      }
      if (joy) {
        mJoyBalance.set(balance.joy);
      }
    }, RxErrorHandlers.quietError));
  }
  //endregion

  //region events
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshJoyEvent(RefreshJoyEvent event) {
    refreshBalance(false, true);
  }

  /**
   * No thread mode is given, so this runs on the posting thread; refreshBalance still delivers its
   * result on the main thread.
   */
  @Subscribe
  public void onCashAutoRefreshEvent(CashAutoRefreshEvent event) {
    refreshBalance(true, true);
  }

  /** App holds the user's new info. */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void oUpdateSelfInfoEvent(UpdateSelfInfoEvent event) {
    mObservableUser.set(App.getInstance().getSelf());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPushTokenEvent(PushTokenEvent event) {
    // Sent only for a signed-in user; otherwise the token is dropped here.
    if (App.getInstance().isLoggedIn()) {
      mDisposables.add(mApi.pushToken(event.getToken()).subscribe(() -> {
      }, RxErrorHandlers.quietError));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoginSuccessEvent(LoginSuccessEvent event) {
    doOnLogin();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLogoutEvent(LogoutEvent event) {
    // Balances go to 0 at once, and the user field takes whatever App holds after the logout.
    mCashObservable.set(0);
    mJoyBalance.set(0);
    mObservableUser.set(App.getInstance().getSelf());
  }

  /** A web page (wheel, cashout, offers) may have changed the balances. */
  @Subscribe
  public void onWebEvent(WebEvent event) {
    // Runs on the posting thread like onCashAutoRefreshEvent, with the result still applied on the
    // main thread.
    refreshBalance(true, true);
  }

  /** Keeps whether the install came through a Branch link, which lucky play depends on. */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onBranchDataEvent(BranchDataEvent event) {
    // Sticky, so a BranchDataEvent posted before this view model existed is still delivered when
    // it registers. The value stored under KEY_BRANCH_REFERRED is the event's +clicked_branch_link
    // entry.
    ReferPrefs.put(AdStatusHelper.KEY_BRANCH_REFERRED, event.getData().optBoolean("+clicked_branch_link"));
  }
  //endregion
}
