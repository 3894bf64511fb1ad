/*
 * Every screen shares this lifecycle wiring, so a change here reaches them all. The subclasses
 * rely on this order: inject, super.onCreate, subclass onCreate, bus registration, and at the end
 * unregister, then dispose. Because every live activity registers, each app-wide event reaches all
 * of them, and the resumed check lets only the visible one act.
 */
package com.evlaza.unitygame.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.common.util.system.StatusBarUtils;
import com.evlaza.common.utils.net.AccountBannedEvent;
import com.evlaza.common.utils.net.NoNetworkEvent;
import com.evlaza.common.utils.net.TokenErrorEvent;
import com.evlaza.common.utils.toast.ToastUtils;
import com.evlaza.common.widget.LifecycleProgressDialog;
import com.evlaza.common.widget.events.LogoutEvent;
import com.evlaza.model.R;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.push.types.CustomPushContent;
import com.evlaza.unitygame.utils.DeepLinkRouter;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * The screens' base: fills the @Inject and @Autowired fields before onCreate, registers on the
 * bus that getBus gives once onCreate is done, and holds the screen's disposables until
 * onDestroy. Its four handlers (listed in AppSubscriberInfoIndex) act in the screen the user sees.
 */
public abstract class BaseActivity extends me.yokeyword.fragmentation.SupportActivity {
  private final CompositeDisposable mDisposables = new CompositeDisposable();
  private LifecycleProgressDialog mProgressDialog;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so @Inject fields, such as the one getBus returns, are
    // set before any subclass code, or anything super.onCreate starts, can read them.
    App.getInstance().inject(this);
    // ARouter fills the @Autowired fields from the extras of the launching intent.
    ARouter.getInstance().inject(this);
    super.onCreate(savedInstanceState);
    if (adaptFullScreen()) {
      StatusBarUtils.setFullScreen(this, Color.TRANSPARENT, null);
    }
  }

  /** Registers after the subclass's onCreate, so a sticky event finds the screen built. */
  @Override protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    getBus().register(this);
  }

  @Override protected void onDestroy() {
    // Unregisters first, so no handler runs on a screen whose subscriptions are already gone.
    getBus().unregister(this);
    // This is dispose, not clear: anything added after this point is disposed at once.
    mDisposables.dispose();
    super.onDestroy();
  }

  /** The bus this screen listens on. */
  protected abstract EventBus getBus();

  /** Whether the content is laid out under the status bar. */
  protected boolean adaptFullScreen() {
    return false;
  }

  protected void addDisposable(Disposable disposable) {
    mDisposables.add(disposable);
  }

  protected void addLifecycleObserver(LifecycleObserver observer) {
    getLifecycle().addObserver(observer);
  }

  /** Runs the action on each click of the view while the screen lives. */
  protected void listenOnClick(View view, Consumer<View> action) {
    addDisposable(RxView.clicks(view).subscribe(o -> action.accept(view), Timber::e));
  }

  public void showDialog(DialogFragment dialog) {
    // A screen whose state is saved (stopping or going away) takes no new dialog: the commit would throw.
    if (!getSupportFragmentManager().isStateSaved()) {
      dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
    }
  }

  public void showProgress() {
    if (mProgressDialog == null) {
      // One dialog per screen, made on first use and reused; back and outside taps can't cancel
      // it, so only hideProgress closes it.
      mProgressDialog = new LifecycleProgressDialog(this);
      mProgressDialog.setCancelable(false);
    }
    mProgressDialog.show();
  }

  public void hideProgress() {
    // There is nothing to hide when showProgress was never called.
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
    }
  }

  private boolean isForeground() {
    // Paused or stopped screens under the resumed one get the same events but ignore them, so a
    // toast or sign-out happens once.
    return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
  }

  /** Signs out; the game screen then asks for a login (its onLogoutEvent). */
  private void signOut() {
    // Local data is cleared before LogoutEvent goes out, so subscribers see the signed-out state.
    App.getInstance().getComponent().logoutManager().logout();
    getBus().post(new LogoutEvent());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNoNetworkEvent(NoNetworkEvent event) {
    if (isForeground()) {
      ToastUtils.show(R.string.error_default);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTokenErrorEvent(TokenErrorEvent event) {
    // Acts only while a user is signed in: it signs out, then opens the game screen's route.
    if (isForeground() && App.getInstance().isLoggedIn()) {
      signOut();
      ARouter.getInstance().build("/unity_match_game/activity").navigation(this);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAccountBannedEvent(AccountBannedEvent event) {
    if (isForeground() && App.getInstance().isLoggedIn()) {
      signOut();
      // Unlike a token error, this leaves the user on the current screen and shows the event's
      // message.
      ToastUtils.show(event.getMessage());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCustomPushContent(CustomPushContent content) {
    if (isForeground()) {
      // The push's redirect_url is opened through DeepLinkRouter.
      DeepLinkRouter.openDeepLink(content.redirect_url());
    }
  }
}
