/*
 * Runs the match-three Unity game inside an Android activity and passes lifecycle, input,
 * configuration and memory events on to the embedded UnityPlayer. Unity calls back through the
 * GameCallbacks methods (init completed, enter, complete and exit level, open app page, reward
 * video). The activity answers with UnitySendMessage calls to the "EvlaZaSystem" object. Around
 * the game it runs banner, reward video and interstitial ads, three offer walls chosen by remote
 * config, Facebook and Google login or binding, and a "lucky play" mode with a bonus block, a
 * lucky bag button and reward dialogs. It also handles server version checks and Play in-app
 * updates. Balance syncing to Unity only starts after gameInitCompleted registers the property
 * callbacks, and onDestroy removes them. Lucky bag progress and pending bag ids live in LocalPrefs
 * and are shared by the click handler, the dialogs and resetGameData.
 */
package com.evlaza.unitygame.controller.unity_match_game;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.Observable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;
import com.ishumei.smantifraud.SmAntiFraud;
import com.evlaza.common.support.RandomUtils;
import com.evlaza.common.tools.functions.Callback;
import com.evlaza.common.tools.functions.ResultCallback;
import com.evlaza.common.tools.functions.RxErrorHandlers;
import com.evlaza.common.support.display.ScreenUtils;
import com.evlaza.common.utils.toast.ToastUtils;
import com.evlaza.common.utils.model.LocalPrefs;
import com.evlaza.common.utils.model.ReferPrefs;
import com.evlaza.common.utils.net.NetErrors;
import com.evlaza.common.widget.customview.LuckyBagView;
import com.evlaza.common.widget.events.LoginSuccessEvent;
import com.evlaza.common.widget.events.LogoutEvent;
import com.evlaza.common.widget.helper.ActivityTracker;
import com.evlaza.common.widget.helper.AdListeners;
import com.evlaza.match3.R;
import com.evlaza.minijoyad.EvlaZaAdManager;
import com.evlaza.model.ad.types.AdRewardInfo;
import com.evlaza.model.ad.types.AdScreenReward;
import com.evlaza.model.ad.types.RewardInfo;
import com.evlaza.model.common.types.VersionInfo;
import com.evlaza.model.joy.types.LuckyBagInfo;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.app.config.AppConfig;
import com.evlaza.unitygame.base.BaseLoginActivity;
import com.evlaza.unitygame.base.ReceiveRewardDialog;
import com.evlaza.unitygame.controller.game_options.fragment.GameOptionsFragment;
import com.evlaza.unitygame.controller.unity_match_game.fragment.BigBonusDialog;
import com.evlaza.unitygame.controller.unity_match_game.fragment.GameGiftBagDialog;
import com.evlaza.unitygame.controller.unity_match_game.fragment.LoginDialog;
import com.evlaza.unitygame.controller.unity_match_game.fragment.LoginFragment;
import com.evlaza.unitygame.controller.unity_match_game.fragment.LuckyBagDialog;
import com.evlaza.unitygame.controller.unity_match_game.fragment.LuckyBagRuleDialog;
import com.evlaza.unitygame.controller.unity_match_game.fragment.RateUsDialog;
import com.evlaza.unitygame.controller.unity_match_game.fragment.UnityRewardDialog;
import com.evlaza.unitygame.controller.unity_match_game.listener.GameCallbacks;
import com.evlaza.unitygame.controller.unity_match_game.viewmodel.UnityMatchGameViewModel;
import com.evlaza.unitygame.databinding.ActivityUnityMatchGameBinding;
import com.evlaza.unitygame.offer.listener.TapResearchSurveyListener;
import com.evlaza.unitygame.offer.listener.TapjoyConnectListener;
import com.evlaza.unitygame.offer.listener.TapjoyPlacementListener;
import com.evlaza.unitygame.push.types.CustomPushContent;
import com.evlaza.unitygame.utils.ApkInstaller;
import com.evlaza.unitygame.utils.BalanceFormatter;
import com.evlaza.unitygame.utils.DeepLinkRouter;
import com.evlaza.unitygame.utils.GameEvents;
import com.evlaza.unitygame.utils.OneTimeFlags;
import com.evlaza.unitygame.utils.RemoteConfigUtils;
import com.evlaza.unitygame.utils.events.BranchLinkEvent;
import com.evlaza.unitygame.utils.events.InterstitialEvent;
import com.evlaza.unitygame.utils.events.OfferEvent;
import com.evlaza.unitygame.utils.events.OfferEvent.OfferType;
import com.evlaza.unitygame.widget.ad.AdLifecycleObserver;
import com.evlaza.unitygame.widget.ad.AdRewardRepository;
import com.evlaza.unitygame.widget.ad.AdStatusHelper;
import com.evlaza.unitygame.widget.ad.BannerAdController;
import com.evlaza.unitygame.widget.analytics.AnalyticsTracker;
import com.evlaza.unitygame.widget.analytics.AnalyticsWebInterface;
import com.evlaza.unitygame.widget.types.CommonUnityParams;
import com.fyber.Fyber;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionListener;
import com.mopub.network.ImpressionsEmitter;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;
import com.tapr.sdk.TapResearch;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import timber.log.Timber;

/**
 * The match game activity, which hosts Unity as a library.
 *
 * @see BaseLoginActivity
 * @see IUnityPlayerLifecycleEvents
 * @see GameCallbacks
 */
@Route(path = "/unity_match_game/activity")
public class UnityMatchGameActivity extends BaseLoginActivity<UnityMatchGameViewModel, ActivityUnityMatchGameBinding>
    implements IUnityPlayerLifecycleEvents, GameCallbacks {
  /// request code for update
  public static final int UPDATE_REQUEST_CODE = 320;
  /**
   * Request code for the game options screen. onActivityResult matches it to open the login dialog
   * when the options screen asks for a login bind.
   */
  private static final int GAME_OPTION_REQUEST = 156;

  /**
   * Process-wide flag readable through isActive(). It is set in onCreate and onResume and cleared
   * in onDestroy. An instance that finished early in onCreate never touches it.
   */
  private static boolean active = false;
  public static boolean isActive() {
    return active;
  }

  /** Root view for the Unity player to be showed */
  protected UnityPlayer mUnityPlayer;
  /** Utility for banner AD showing */
  private BannerAdController mBannerCompat;
  /**
   * Tapjoy offer wall placement. It stays null until the Tapjoy connect callback in
   * initTapjoyOffer creates it, so showOfferTapjoy must check it before use.
   */
  private TJPlacement mTJPlacement;

  /**
   * Cached Fyber offer wall intent filled by requestCallback. While it is null, showOfferFyber
   * shows a toast and issues a new request instead of opening the wall.
   */
  private Intent offerwallIntent;
  @Inject EventBus mBus;
  @Inject AdRewardRepository mAdRewardRepository;

  /**
   * Injected by ARouter from the "push_content" extra. Its redirect URL is opened only on a fresh
   * lucky-play start with a logged-in user.
   */
  @Autowired(name = "push_content") CustomPushContent mPushContent;

  /** The view for lucky play entrance */
  private LuckyBagView mLuckyBagLayout;
  /**
   * Deferred deep link kept back until a non-new user logs in. onLoginSuccessEvent opens it and
   * clears it.
   */
  private String mDelayDeepLink;
  /**
   * Guards luckyPlayInit against running twice, once from onCreate and again from checkVersion
   * when lucky play turns on later. onDestroy resets it.
   */
  private boolean mLuckyPlayInit;
  private ImpressionListener mImpressionListener;

  private AnalyticsWebInterface mAnalyticsWebInterface;

  /** In-app update manager */
  private AppUpdateManager mAppUpdateManager;
  /**
   * Set only when checkUpdate starts a Play update flow. recheckUpdate does nothing on resume
   * unless this is true.
   */
  private boolean mNeedUpdate;
  /** status update listener */
  private InstallStateUpdatedListener mInstallStateUpdatedListener;
  @Inject Gson mGson;

  /// Fyber offer wall request callback
  private final RequestCallback requestCallback = new RequestCallback() {
    // Caches the intent so a later tap can open the offer wall at once with no new request.
    @Override public void onAdAvailable(Intent intent) {
      offerwallIntent = intent;
      Timber.d("Offers are available");
    }

    // Clearing the intent makes the next initFyber or showOfferFyber request the wall again.
    @Override public void onRequestError(RequestError error) {
      offerwallIntent = null;
      Timber.d("Offers Something went wrong with the request: " + error.getDescription());
    }
  };

  /**
   * Owns reward video and interstitial display. It stays null until initAd runs, and the show
   * methods below ignore calls until then.
   */
  private AdLifecycleObserver mAdLifecycleObserver;

  /** Monitor data change, mainly for sync with Unity */
  private final Observable.OnPropertyChangedCallback mPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
    // Any change to cash, joy balance, lucky-play state or the user re-sends the whole user-info
    // JSON to Unity instead of a single field.
    @Override public void onPropertyChanged(Observable sender, int propertyId) {
      nativeSetUserInfo();
    }
  };

  @Override protected int getLayoutId() {
    return R.layout.activity_unity_match_game;
  }

  @Override protected void bindViewModel() {
    super.bindViewModel();
    // Exposes the view model to the layout's data-binding expressions.
    mDataBinding.setViewmodel(mViewModel);
  }

  @Override protected void bindView() {
  }

  @Override protected EventBus getBus() {
    return mBus;
  }

  /**
   * Hook for subclasses to adjust the Unity command line arguments.
   */
  protected String updateUnityCommandLineArguments(String cmdLine) {
    return cmdLine;
  }

  //region lifecycle
  @Override protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // A second copy of this activity on top of an existing task closes at once. Its onDestroy then
    // sees a null player and leaves the running game's shared state alone.
    if (!isTaskRoot()) {
      finish();
      return;
    }
    // Set intent with updated unity startup arguments
    String unityCmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
    // The adjusted arguments are written back into the intent before the UnityPlayer is built just
    // below.
    getIntent().putExtra("unity", unityCmdLine);

    active = true;
    // The second argument registers this activity for the player's quit and unload callbacks,
    // onUnityPlayerQuitted and onUnityPlayerUnloaded.
    mUnityPlayer = new UnityPlayer(this, this);
    mDataBinding.gameView.addView(mUnityPlayer);
    mUnityPlayer.requestFocus();

    // Runs before luckyPlayInit. The ad manager's init callback attaches the banner created here.
    initAd(bundle);
    initTapjoyOffer();

    // Lucky-play setup needs mUnityPlayer for its touch listener, so it must run after the player
    // is created.
    if (mViewModel.mLuckyPlay.get()) {
      luckyPlayInit(bundle);
    }

    checkVersion();

    initMopubImpressionListener();

    // Re-apply fullscreen mode when the visible area shrinks
    getWindow().getDecorView().addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
      // Reacts only when the decor view's height shrinks. For example, going from 2340 to 2200
      // pixels tall re-applies the cutout mode and immersive flags, while a height that grows is
      // ignored.
      if (oldBottom - oldTop > bottom - top) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          WindowManager.LayoutParams lp = getWindow().getAttributes();
          lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
          getWindow().setAttributes(lp);
        }
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
      }
    });
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    // To support deep linking, we need to make sure that the client can get access to
    // the last sent intent. The clients access this through a JNI api that allows them
    // to get the intent set on launch. To update that after launch we have to manually
    // replace the intent with the one caught here.
    mUnityPlayer.newIntent(intent);
    // A login interceptor that relaunched this activity sets this extra to ask for the login
    // dialog.
    if (intent.getBooleanExtra("login_interceptor", false)) {
      showLoginDialog();
    }
  }

  @Override protected void onDestroy() {
    // An instance that finished in onCreate hosts no game, so the running game's globals stay.
    if (mUnityPlayer == null) {
      super.onDestroy();
      return;
    }
    // Detaches the data-binding callbacks first, so a late property change cannot send a message
    // to a player that is being destroyed.
    removeOnPropertyChangedCallbacks();

    if (mBannerCompat != null) {
      mBannerCompat.release();
      mBannerCompat = null;
    }

    ActivityTracker.getInstance().unregister();
    // Cleared before the player is destroyed, so isActive() reports false during teardown.
    active = false;

    if (mAppUpdateManager != null) {
      mAppUpdateManager.unregisterListener(mInstallStateUpdatedListener);
    }

    if (mLuckyBagLayout != null) {
      mLuckyBagLayout.release();
      mLuckyBagLayout = null;
    }

    if (mUnityPlayer != null) {
      mUnityPlayer.destroy();
      mUnityPlayer = null;
    }

    if (mImpressionListener != null) {
      ImpressionsEmitter.removeListener(mImpressionListener);
      mImpressionListener = null;
    }

    mLuckyPlayInit = false;
    // Released on every destroy. This is why initEvlaZaAdWithActivity calls init again on every
    // create.
    EvlaZaAdManager.getInstance().release();

    super.onDestroy();
  }

  @Override protected void onPause() {
    super.onPause();
    // Unity must pause with the activity, or the game keeps running in the background.
    mUnityPlayer.pause();
  }

  @Override protected void onResume() {
    super.onResume();
    active = true;

    // The active flag is set again here because a resumed instance is the visible one.
    mUnityPlayer.resume();

    // Does nothing unless an update flow was started earlier. Otherwise it checks for a finished
    // download or resumes an immediate update.
    recheckUpdate();

    // Restarts Fyber on each resume so the current login state's user id is used. It requests the
    // wall only if none is cached.
    initFyber();

    // Cutout mode and immersive flags are applied again on each resume, since the system can reset
    // them while the activity is in the background.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      WindowManager.LayoutParams lp = getWindow().getAttributes();
      lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
      getWindow().setAttributes(lp);
    }

    getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_FULLSCREEN);
  }

  @Override protected void onStart() {
    super.onStart();
    // The lucky bag view exists only in lucky play, so both start and stop check for null.
    if (mLuckyBagLayout != null) {
      mLuckyBagLayout.start();
    }
  }

  @Override protected void onStop() {
    super.onStop();
    if (mLuckyBagLayout != null) {
      mLuckyBagLayout.stop();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onInterstitialEvent(InterstitialEvent event) {
    // Matches on substrings of the URL. A URL that matches neither pattern shows no interstitial.
    if (event.getUrl().contains("/gp/wheel")) {
      showInterstitial("quit_joy_spin", null);
    } else if (event.getUrl().contains("/wallet/cashout.html?bonus_cash=1")) {
      showInterstitial("quit_withdraw", null);
    }
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onBranchLinkEvent(BranchLinkEvent event) {
    if (mViewModel.mLuckyPlay.get()) {
      // A deferred link for a logged-out or new user is stored for onLoginSuccessEvent. Direct
      // links, and deferred links for existing logged-in users, open right away. Outside lucky
      // play the link is dropped.
      if (event.isDeferred() && (!App.getInstance().isLoggedIn() || App.getInstance().isNewUser())) {
        mDelayDeepLink = event.getLink();
      } else {
        DeepLinkRouter.openDeepLink(event.getLink());
      }
    }
    // The sticky event is removed in every branch, so the same link is not delivered again when
    // this subscriber re-registers.
    mBus.removeStickyEvent(event);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onOfferWallEvent(OfferEvent event) {
    startOfferWall(event);
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    mUnityPlayer.configurationChanged(newConfig);
  }

  @Override public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    mUnityPlayer.windowFocusChanged(hasFocus);
  }

  @Override public boolean dispatchKeyEvent(KeyEvent event) {
    // Only ACTION_MULTIPLE key events go straight to Unity here. The rest reach it through
    // onKeyDown and onKeyUp.
    if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
      return mUnityPlayer.injectEvent(event);
    }
    return super.dispatchKeyEvent(event);
  }

  @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
    // Every key release goes to Unity and its result is returned, so the framework's own key-up
    // handling is skipped.
    return mUnityPlayer.injectEvent(event);
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // While the login fragment is showing, Back is consumed by the fragment and never reaches
    // Unity.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      LoginFragment loginFragment = findFragment(LoginFragment.class);
      if (loginFragment != null) {
        loginFragment.onBackPressedSupport();
        return true;
      } else {
        return mUnityPlayer.injectEvent(event);
      }
    }
    return mUnityPlayer.injectEvent(event);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    return mUnityPlayer.injectEvent(event);
  }

  @Override public boolean onGenericMotionEvent(MotionEvent event) {
    return mUnityPlayer.injectEvent(event);
  }

  @Override public void onLowMemory() {
    super.onLowMemory();
    mUnityPlayer.lowMemory();
  }

  @Override public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    // Lower trim levels are ignored. Only the critical level is passed to Unity as a low-memory
    // signal.
    if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
      mUnityPlayer.lowMemory();
    }
  }
  //endregion

  //region initialization
  private void initTapjoyOffer() {
    Hashtable<String, String> connectFlags = new Hashtable<>();
    // SDK logging follows the debug build flag, passed as the strings "true" or "false".
    connectFlags.put("TJC_OPTION_ENABLE_LOGGING", AppConfig.isDebug ? "true" : "false");
    Tapjoy.connect(App.getInstance(), "YOUR_TAPJOY_SDK_KEY", connectFlags, new TapjoyConnectListener() {
      @Override public void onConnectSuccess() {
        super.onConnectSuccess();
        // The placement is created and prefetched only after a successful connect. A failed
        // connect leaves mTJPlacement null.
        mTJPlacement = Tapjoy.getPlacement("offerwall", new TapjoyPlacementListener());
        mTJPlacement.requestContent();
      }
    });
    Tapjoy.setDebugEnabled(AppConfig.isDebug);
    // A logged-in user with id 42 in a release build becomes "production_42", and a debug build
    // gives "debug_42". A logged-out user clears the id with null.
    String tapjoyId = App.getInstance().isLoggedIn() ? (AppConfig.isDebug ? "debug_" : "production_") + App.getInstance().getUserId() : null;
    Tapjoy.setUserID(tapjoyId);
    Timber.d("Tapjoy set id is %s", tapjoyId);
  }

  private void initAd(Bundle bundle) {
    // The banner ad type list is set only outside lucky play. In lucky play the controller keeps
    // whatever defaults it has.
    mBannerCompat = new BannerAdController(this);
    if (!mViewModel.mLuckyPlay.get()) {
      mBannerCompat.setAdTypes(
          new String[] { "BANNER_NATIVE_TYPE", "BANNER_MOPUB_TYPE" });
    }
    // The ad manager is initialized on every create, restore included, since onDestroy releases it.
    initEvlaZaAdWithActivity();

    // Added as a lifecycle observer so it follows this activity's lifecycle.
    mAdLifecycleObserver = new AdLifecycleObserver(this, mAdRewardRepository);
    addLifecycleObserver(mAdLifecycleObserver);
  }

  private void initEvlaZaAdWithActivity() {
    EvlaZaAdManager.init(AppConfig.adConfig);
    // Reward and interstitial ads are loaded and the bottom banner attached only once the manager
    // finishes initializing, inside this callback.
    EvlaZaAdManager.getInstance().initialize(this, activity -> {
      EvlaZaAdManager.getInstance().loadAds(this, AdListeners.rewardListener());
      EvlaZaAdManager.getInstance().preload(this, AdListeners.interstitialListener());
      mBannerCompat.attach(mDataBinding.adContainer, "unity_game_bottom");
    });
  }

  private void initMopubImpressionListener() {
    // Logs each MoPub impression and forwards its revenue data to Branch through
    // trackMoPubImpression.
    mImpressionListener = (adUnitId, impressionData) -> {
      Timber.i("ILRD ---- impression for adUnitId= " + adUnitId);

      // Impressions that carry no data are logged and skipped, so trackMoPubImpression never
      // receives null.
      if (impressionData == null) {
        Timber.w("ILRD ---- impression data not available for adUnitId= " + adUnitId);
        return;
      }
      try {
        Timber.i(
            "ILRD ---- impression data adUnitId= " + adUnitId + "data=\n" + impressionData.getJsonRepresentation().toString(2));
        trackMoPubImpression(impressionData);
      } catch (JSONException e) {
        Timber.e("ILRD ---- Can't format impression data. e=" + e.toString());
      }
    };
    // Registered once per create and removed in onDestroy, so destroyed instances do not keep
    // receiving impressions.
    ImpressionsEmitter.addListener(mImpressionListener);
  }

  private void initFyber() {
    Map<String, String> parameters = new HashMap<>();
    // The pub0 parameter tags requests as debug or production, the same way the Tapjoy and
    // TapResearch ids are prefixed.
    parameters.put("pub0", AppConfig.isDebug ? "debug" : "production");

    Fyber config = Fyber.with("YOUR_FYBER_APP_ID", this);
    // Logged-out users start Fyber with a null user id. onLoginSuccessEvent sets the real id
    // later.
    config.withUserId(App.getInstance().isLoggedIn() ? String.valueOf(App.getInstance().getUserId()) : null);
    config.withSecurityToken("YOUR_FYBER_SECURITY_TOKEN");
    config.withParameters(parameters);
    config.start();

    // Skips the request while an intent is cached, so resuming does not refetch a wall that is
    // already available.
    if (offerwallIntent == null) {
      OfferWallRequester.create(requestCallback).addParameter("pub0", AppConfig.isDebug ? "debug" : "production").request(this);
    }
  }
  //endregion

  //region game event
  public void gameEnterLevel(int id) {
    Timber.d("gameEnterLevel %s", id);
    if (mViewModel.mLuckyPlay.get()) {
      // The bonus block is hidden while a level is played. It is shown again only by
      // gameInitCompleted.
      mDataBinding.bonusBlock.setVisibility(View.INVISIBLE);
      mViewModel.uploadPluginGameRecord("unity.evlaza.level_challenge.matchThree");
    }
  }

  public void gameCompleteLevel(int id) {
    Timber.d("gameCompleteLevel %s", id);
    if (!mViewModel.mLuckyPlay.get()) {
      return;
    }

    // Id -1 marks a special level. It pays a screen reward instead of the normal level flow.
    if (id == -1) {
      handleSpecialLevel();
      return;
    }

    // Milestone events fire only the first time a level beats the stored maximum. Replaying level
    // 5 after reaching 10 fires nothing.
    if (id > LocalPrefs.get("match_3_finished_max_level", 0)) {
      switch (id) {
        case 1:
          GameEvents.completeLevel1();
          break;
        case 5:
          GameEvents.completeLevel5();
          break;
        case 10:
          GameEvents.completeLevel10();
          break;
        case 20:
          GameEvents.completeLevel20();
          break;
        case 30:
          GameEvents.completeLevel30();
          break;
        case 40:
          GameEvents.completeLevel40();
          break;
        case 50:
          GameEvents.completeLevel50();
          break;
        case 100:
          GameEvents.completeLevel100();
          break;
        default:
          break;
      }
      // The maximum is raised for any new highest level, milestone or not.
      LocalPrefs.put("match_3_finished_max_level", id);
    }

    addDisposable(mViewModel.getUnityGameLevelConfig().subscribe(levelList -> {
      // The level id is used directly as the list index. For example, with 12 configured levels,
      // id 12 or higher shows nothing.
      if (levelList.size() > id) {
        if (levelList.get(id).isChest()) {
          showDialog((GameGiftBagDialog) ARouter.getInstance()
              .build("/plugin_float/game_gift_bag_fragment")
              .withString("type", "unity_gift_bag")
              .withInt("game_level", id)
              .navigation());
        } else {
          uploadGameLevel(id);
        }
      }
    }, RxErrorHandlers.quietError));
  }

  public void gameExitLevel(int id) {
    Timber.d("gameExitLevel %s", id);
    if (mViewModel.mLuckyPlay.get()) {
      // Exiting a level shows the missed-reward dialog only in lucky play.
      showFailedDialog(id);
    }
  }

  public void gameLogEvent(String name, String params) {
    Timber.d("gameLogEvent %s", name);
    // The analytics bridge is created on first use and then reused.
    if (mAnalyticsWebInterface == null) {
      mAnalyticsWebInterface = new AnalyticsWebInterface();
    }
    mAnalyticsWebInterface.logEvent(name, params);
  }

  public void gameOpenAppPage(String url) {
    Timber.d("gameOpenAppPage, scheme is %s", url);
    // Three schemes are handled inside this screen: the options menu (opened for a result),
    // rating, and the in-game offer wall. Any other URL is tracked and passed to the deep-link
    // router.
    if (TextUtils.equals("matchthree://slide_menu", url)) {
      ARouter.getInstance()
          .build("/game_options/activity")
          .greenChannel()
          .navigation(this, GAME_OPTION_REQUEST);
    } else if (TextUtils.equals("matchthree://rate_app", url)) {
      showRateDialog();
    } else if (TextUtils.equals("matchthree://offerwall", url)) {
      handleOfferGameInternal();
    } else {
      // Only joy redeem, bonus cash and lucky slot URLs produce an analytics event. The router
      // still opens every URL.
      logOpenAppPageEvent(url);
      DeepLinkRouter.openDeepLink(url);
    }
  }

  private void logOpenAppPageEvent(String url) {
    if (TextUtils.equals("matchthree://joy_redeem", url)) {
      AnalyticsTracker.trackEvent("custom_unity_game_joy");
    } else if (TextUtils.equals("matchthree://bonus_cash", url)) {
      AnalyticsTracker.trackEvent("custom_unity_game_cash");
    } else if (TextUtils.equals("matchthree://lucky_slot", url)) {
      AnalyticsTracker.trackEvent("custom_unity_game_slot");
    }
  }

  public void gameInitCompleted() {
    Timber.d("gameInitCompleted");

    // Sends user info first and only then subscribes to balance changes, so Unity receives the
    // full state before any incremental update.
    nativeSetUserInfo();
    addOnPropertyChangedCallbacks();

    if (mViewModel.mLuckyPlay.get()) {
      mDataBinding.bonusBlock.setVisibility(View.VISIBLE);
      // The daily slot opens only in lucky play, and the bonus block becomes visible at the same
      // moment.
      showDailySlot();
    }
  }

  public void gameShowInterstitialAd() {
    Timber.d("gameShowInterstitialAd");
  }

  public void gameShowRewardVideoAd() {
    Timber.d("gameShowRewardVideoAd");

    AnalyticsTracker.trackEvent("custom_unity_game_need_video");
    showRewardVideoAd("extra_game_chances", "unity_game_reward", adRewardInfo -> {
      Timber.d("unity showRewardVideoAd callback %s", adRewardInfo.isError());
      // Unity receives "0" when the ad result reports an error and "1" otherwise.
      UnityPlayer.UnitySendMessage("EvlaZaSystem", "NativeShowRewardVideoAd", String.valueOf(adRewardInfo.isError() ? 0 : 1));
    });
  }
  //endregion

  //region login
  @Override public void loginWithFacebook(String accessToken, boolean alreadyLogin, Callback callback) {
    showProgress();
    // An already logged-in user binds the new account to the current user id. Everyone else does a
    // plain login.
    if (alreadyLogin) {
      // To recognize cross account change, we have to clear data received
      long userId = App.getInstance().getUserId();

      addDisposable(mViewModel.bindFacebook(userId, accessToken).subscribe(self -> {
        // If binding returns a different uid, the account switched. Unity's user info and save
        // archive are wiped so the old account's progress does not carry over.
        if (userId != self.getUid()) {
          resetGameData();
        }
        handleLoginSuccess(callback);
      }, handleLoginError()));
    } else {
      addDisposable(mViewModel.loginWithFacebook(accessToken).subscribe(self -> {
        handleLoginSuccess(callback);
      }, handleLoginError()));
    }
  }

  @Override public void loginWithGoogle(String accessToken, boolean alreadyLogin, Callback callback) {
    showProgress();
    if (alreadyLogin) {
      long userId = App.getInstance().getUserId();
      // Same flow as the Facebook bind: the user id is read before the call so a switched account
      // can be detected afterwards.
      addDisposable(mViewModel.bindGoogle(App.getInstance().getUserId(), accessToken).subscribe(self -> {
        if (userId != self.getUid()) {
          resetGameData();
        }
        handleLoginSuccess(callback);
      }, handleLoginError()));
    } else {
      addDisposable(mViewModel.loginWithGoogle(accessToken).subscribe(self -> {
        handleLoginSuccess(callback);
      }, handleLoginError()));
    }
  }

  private Consumer<Throwable> handleLoginError() {
    return throwable -> {
      // Reports through the shared handler and then hides the progress shown at the start of the
      // login, so the spinner never stays up after a failure.
      RxErrorHandlers.generalError.accept(throwable);
      hideProgress();
    };
  }

  private void handleLoginSuccess(Callback callback) {
    hideProgress();
    // The callback is optional. The progress indicator is hidden whether or not one is given.
    if (callback != null) {
      callback.call();
    }
  }

  public void showRewardVideoAd(String position, @NonNull String source, Consumer<AdRewardInfo> callback) {
    // Calls made before initAd has created the observer are dropped without any callback.
    if (mAdLifecycleObserver != null) {
      mAdLifecycleObserver.showRewardVideoAd(position, source, callback);
    }
  }

  public void showRewardVideoAd(String position, @NonNull String source, @Nullable Integer triggerAmount,
      Consumer<AdRewardInfo> callback) {
    if (mAdLifecycleObserver != null) {
      mAdLifecycleObserver.showRewardVideoAd(position, source, triggerAmount, callback);
    }
  }

  public void showInterstitial(@NonNull String position, @Nullable ResultCallback<Boolean> callback) {
    if (mAdLifecycleObserver != null) {
      mAdLifecycleObserver.showInterstitialAd(position, callback);
    }
  }
  //endregion

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // LOGIN_BIND from the options screen opens login. The extra defaults to 0 when missing.
    if (requestCode == GAME_OPTION_REQUEST && resultCode == RESULT_OK && data != null) {
      int type = data.getIntExtra("type", 0);
      if (type == GameOptionsFragment.LOGIN_BIND) {
        showLoginDialog();
      }
    } else if (requestCode == UPDATE_REQUEST_CODE && resultCode != RESULT_OK) {
      Timber.w("Update flow failed! Result code: %d", resultCode);
    }
  }

  private void handleSpecialLevel() {
    // Requests the screen reward with argument 3 and shows the result in a receive-reward dialog.
    // Errors go to the general handler.
    addDisposable(
        mViewModel.adScreenReward(3).subscribe(this::showScreenRewardDialog, RxErrorHandlers.generalError));
  }

  public void showScreenRewardDialog(AdScreenReward adScreenReward) {
    // A reward type of "cash" gives a cash reward, and any other type is treated as joy.
    ReceiveRewardDialog receiveRewardDialog = (ReceiveRewardDialog) ARouter.getInstance()
        .build("/receive_reward/dialog")
        .withString("source", "splash_treasure_box")
        .withParcelable("reward_info",
            TextUtils.equals(adScreenReward.rewardType(), "cash") ? RewardInfo.rewardCash(
                adScreenReward.rewardAmount()) : RewardInfo.rewardJoy(adScreenReward.rewardAmount()))
        .navigation();
    receiveRewardDialog.setAdObtainAction(adId -> {
      // The ad is shown only for a positive adId, which is passed as the trigger amount. The
      // shared reward consumer handles the result.
      if (adId > 0) {
        showRewardVideoAd("pop_up", "splash_treasure_box", adId,
            info -> AdLifecycleObserver.rewardConsumer().accept(info));
      }
    });
    showDialog(receiveRewardDialog);
  }

  public void uploadGameLevel(int id) {
    addDisposable(
        mViewModel.levelChallengeReward(id).subscribe(progressRewardData -> {
          // The reward dialog appears only when the level index points inside the rewards list.
          // With 3 rewards, index 3 shows nothing.
          if (progressRewardData.gameLevelRewards().size() > progressRewardData.gameLevelIndex()) {
            showGameLevelFinishReward(progressRewardData);
          }
        }, RxErrorHandlers.generalError));
  }

  private void showDailySlot() {
    // Needs a logged-in user, and the flag is marked before opening, so the slot opens at most
    // once for this flag.
    if (App.getInstance().isLoggedIn() && !OneTimeFlags.check("slot_daily_shown")) {
      OneTimeFlags.mark("slot_daily_shown");
      DeepLinkRouter.openDeepLink("matchthree://lucky_slot");
    }
  }

  public void getNewbieReward() {
    // Shows the newbie reward with the returned level list as progress data, starting at index 0.
    addDisposable(mViewModel.specialNewbReward().subscribe(pair -> {

      showDialog((UnityRewardDialog) ARouter.getInstance()
          .build("/plugin_float/unity_reward_fragment")
          .withParcelable("reward_info",
              TextUtils.equals("cash", pair.first.rewardType())
                  ? RewardInfo.rewardCash(pair.first.rewardAmount())
                  : RewardInfo.rewardJoy(pair.first.rewardAmount()))
          .withParcelable("game_progress_data", com.evlaza.model.plugin_game.types.GameProgressRewardData.create(null, pair.second, 0))
          .withString("source", "unity_game_newbie")
          .withBoolean("is_newbie", true)
          .withBoolean("is_miss", false)
          .navigation());
    }, throwable -> {
      // For error code 23509 the newbie reward is marked as obtained, so onLoginSuccessEvent will
      // not offer the gift bag again.
      if (NetErrors.getCode(throwable) == 23509) {
        LocalPrefs.put("unity_game_newb_reward_obtain", true);
      }
      RxErrorHandlers.generalError.accept(throwable);
    }));
  }

  private void startOfferWall(OfferEvent event) {
    // Each offer type has its own routing rule based on remote config. The TapResearch type skips
    // the config and opens the survey wall directly.
    if (event.getType() == OfferType.OFFER_SLIDE_MENU) {
      handleOfferSlideMenu();
    }
    if (event.getType() == OfferType.OFFER_GAME_INTERNAL) {
      handleOfferGameInternal();
    }
    if (event.getType() == OfferType.OFFER_REWARD_DIALOG) {
      handleOfferRewardDialog();
    }
    if (event.getType() == OfferType.OFFER_TAPRESEARCH) {
      showOfferTapResearch();
    }
  }

  private void handleOfferSlideMenu() {
    // Remote value 1 picks Fyber. Any other value falls back to Tapjoy.
    if (RemoteConfigUtils.getSlideMenuOfferwall() == 1) {
      showOfferFyber();
    } else {
      showOfferTapjoy();
    }
  }

  private void handleOfferGameInternal() {
    // Value 1 picks Fyber and 3 picks TapResearch. Anything else, including 2, uses Tapjoy.
    if (RemoteConfigUtils.getGameInternalOfferwall() == 1) {
      showOfferFyber();
    } else if (RemoteConfigUtils.getGameInternalOfferwall() == 3) {
      showOfferTapResearch();
    } else {
      showOfferTapjoy();
    }
  }

  private void handleOfferRewardDialog() {
    // Unlike the other routes, an unknown value here shows the empty toast instead of a default
    // wall.
    if (RemoteConfigUtils.getFinalRewardDialogOfferwall() == 1) {
      showOfferFyber();
    } else if (RemoteConfigUtils.getFinalRewardDialogOfferwall() == 2) {
      showOfferTapjoy();
    } else if (RemoteConfigUtils.getFinalRewardDialogOfferwall() == 3) {
      showOfferTapResearch();
    } else {
      ToastUtils.show(R.string.offer_wall_empty_text);
    }
  }

  private void showOfferTapResearch() {
    TapResearch.getInstance()
        .initPlacement("YOUR_TAPRESEARCH_PLACEMENT_ID", placement -> {
          // Placement code -1 means the SDK is not ready. Both that and an unavailable survey wall
          // show the empty toast.
          if (placement.getPlacementCode() != -1) {
            if (placement.isSurveyWallAvailable()) {
              placement.showSurveyWall(new TapResearchSurveyListener());
            } else {
              Timber.d("TapResearch placement survey wall is unavailable.");
              ToastUtils.show(R.string.offer_wall_empty_text);
            }
          } else {
            Timber.d("TapResearch SDK not ready.");
            ToastUtils.show(R.string.offer_wall_empty_text);
          }
        });
  }

  private void showOfferFyber() {
    // When nothing is cached, the user sees the empty toast and a new request starts, so a later
    // tap can succeed.
    if (offerwallIntent == null) {
      ToastUtils.show(R.string.offer_wall_empty_text);
      OfferWallRequester.create(requestCallback).addParameter("pub0", AppConfig.isDebug ? "debug" : "production").request(this);
    } else {
      startActivity(offerwallIntent);
    }
  }

  private void showOfferTapjoy() {
    // check if Tapjoy sdk is connected
    if (Tapjoy.isConnected()) {
      // If true, then check if Tapjoy sdk has finished returning the placement. If we have it, we can show the content.
      if (mTJPlacement != null) {
        // showContent when contentIsReady == true
        if (mTJPlacement.isContentAvailable() && mTJPlacement.isContentReady() && !mTJPlacement.isLimited()) {
          // The wall is shown only when content is available, ready and not limited.
          mTJPlacement.showContent();
        } else {
          Timber.d("Tapjoy offerwall content is not ready, available is %s, ready is %s, limited is %s.",
              String.valueOf(mTJPlacement.isContentAvailable()),
              String.valueOf(mTJPlacement.isContentReady()),
              String.valueOf(mTJPlacement.isLimited()));
          // Otherwise content is requested again so a later tap may find it ready.
          mTJPlacement.requestContent();
          ToastUtils.show(R.string.offer_wall_empty_text);
        }
        // Returns once a placement exists, whether or not content was shown. This skips the
        // reconnect below.
        return;
      }
    }

    // Reached when Tapjoy is not connected, or connected without a placement yet. Connecting again
    // creates the placement once it succeeds.
    Timber.d("Tapjoy SDK must finish connecting before requesting content.");
    ToastUtils.show(R.string.offer_wall_empty_text);
    initTapjoyOffer();
  }

  private void showFailedDialog(int id) {
    addDisposable(mViewModel.getUnityGameLevelConfig().subscribe(levelList -> {
      // Same index rule as gameCompleteLevel. The progress data starts at id - 1, the last level
      // finished before the failed one.
      if (levelList.size() > id) {
        // Chest levels get a random reward in a larger range than normal levels.
        showDialog((UnityRewardDialog) ARouter.getInstance()
            .build("/plugin_float/unity_reward_fragment")
            .withParcelable("reward_info",
                levelList.get(id).isChest() ? getFakeChestRewardInfo(500, 5001, 5, 20)
                    : getFakeChestRewardInfo(50, 501, 1, 5))
            .withParcelable("game_progress_data", com.evlaza.model.plugin_game.types.GameProgressRewardData.create(null, levelList, id - 1))
            .withString("source", "unity_game_level_fail")
            .withBoolean("is_newbie", false)
            .withBoolean("is_miss", true)
            .navigation());
      }
    }, RxErrorHandlers.quietError));
  }

  private void showGameLevelFinishReward(com.evlaza.model.plugin_game.types.GameProgressRewardData progressRewardData) {
    showDialog((UnityRewardDialog) ARouter.getInstance()
        .build("/plugin_float/unity_reward_fragment")
        .withParcelable("reward_info", getRewardInfo(progressRewardData))
        .withParcelable("game_progress_data", progressRewardData)
        .withString("source", "unity_game_finish_level")
        .withBoolean("is_newbie", false)
        .withBoolean("is_miss", false)
        .navigation());
  }

  @NotNull private RewardInfo getRewardInfo(com.evlaza.model.plugin_game.types.GameProgressRewardData progressRewardData) {
    // "cash" maps to a cash reward, and any other type maps to joy.
    return TextUtils.equals("cash", progressRewardData.gameLevelResponse().rewardType())
        ? RewardInfo.rewardCash(progressRewardData.gameLevelResponse().rewardAmount())
        : RewardInfo.rewardJoy(progressRewardData.gameLevelResponse().rewardAmount());
  }

  @NotNull private RewardInfo getFakeChestRewardInfo(int minX, int maxX, int minY, int maxY) {
    // The second value is scaled by 100 and the user's multiplier. With minY 5, maxY 20 and
    // multiplier 2, the call gets 1000 and 4001.
    return RewardInfo.reward(RandomUtils.randomInt(minX, maxX),
        RandomUtils.randomInt(minY * 100 * App.getInstance().getMultiplier(), maxY * 100 * App.getInstance().getMultiplier() + 1));
  }

  private void luckyPlayInit(Bundle savedInstanceState) {
    // Set first so that checkVersion does not run the setup a second time.
    mLuckyPlayInit = true;
    adaptViewByRegion();
    setViewListener();
    // The float window, login fragment and push redirect are set up only on a fresh start or a
    // call from checkVersion. A restored activity skips them.
    if (savedInstanceState == null) {
      addFloatWindow();
      if (!App.getInstance().isLoggedIn()) {
        showLoginFragment();
      } else {
        mViewModel.doOnLogin();
        if (mPushContent != null && !TextUtils.isEmpty(mPushContent.redirect_url())) {
          DeepLinkRouter.openDeepLink(mPushContent.redirect_url());
        }
      }
    }

    // Tracking status of this activity
    ActivityTracker.getInstance().register(this);
  }

  private void adaptViewByRegion() {
    Timber.d("[unity activity]user region: %s", App.getInstance().getRegion());
    // The second format argument is 550 for region "IN" and 110 for any other region.
    mDataBinding.bonusNum.setText(
        getString(R.string.cash_formatter, App.getInstance().getCash(), TextUtils.equals(App.getInstance().getRegion(), "IN") ? 550 : 110));
  }

  @SuppressLint("ClickableViewAccessibility") private void setViewListener() {
    mUnityPlayer.setOnTouchListener((view, motionEvent) -> {
      // Returns false so the touch is only recorded and still reaches the Unity player.
      SmAntiFraud.track("onTouch", String.valueOf(view.getId()), motionEvent);
      return false;
    });

    // Tapping the big bonus view opens the big bonus dialog.
    listenOnClick(mDataBinding.bigBonus,
        unused -> showDialog((BigBonusDialog) ARouter.getInstance().build("/unity_match_game/big_bonus_dialog").navigation())
    );
  }

  private void showLoginFragment() {
    LoginFragment fragment = findFragment(LoginFragment.class);
    // Adds the login fragment only if none is present, so repeated logouts do not stack copies.
    if (fragment == null) {
      loadRootFragment(com.evlaza.model.R.id.parent,
          (LoginFragment) ARouter.getInstance().build("/unity_match_game/login_fragment").navigation());
    }
  }

  private void showLoginDialog() {
    LoginDialog dialog = (LoginDialog) ARouter.getInstance().build("/unity_match_game/login_dialog").navigation();
    showDialog(dialog);
  }

  public void showRateDialog() {
    RateUsDialog dialog = (RateUsDialog) ARouter.getInstance().build("/dialog/rate_us").navigation();
    showDialog(dialog);
  }

  private void addFloatWindow() {
    mLuckyBagLayout = new LuckyBagView(this);
    mLuckyBagLayout.setUserRegion(App.getInstance().getRegion());
    mLuckyBagLayout.setMaxProgress(RemoteConfigUtils.getLuckyBagMaxProgress());

    RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    relativeParams.addRule(RelativeLayout.BELOW, R.id.bonus_block);
    // Places the bag 68dp in from the right edge. On a 1080-pixel-wide screen at density 3 the
    // left margin is 1080 - 204 = 876.
    relativeParams.leftMargin = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(68);
    relativeParams.topMargin = ScreenUtils.dp2px(40);
    mDataBinding.parent.addView(mLuckyBagLayout, relativeParams);

    mLuckyBagLayout.setOnClickListener(view -> {
      SmAntiFraud.track("onClick", String.valueOf(view.getId()), null);
      // Taps do nothing while logged out. The null check covers a click that arrives after
      // onDestroy released the view.
      if (!App.getInstance().isLoggedIn()) {
        return;
      }

      if (mLuckyBagLayout == null) {
        return;
      }

      int luckyBagProgress = LocalPrefs.get("lucky_bag_progress", 0);
      // Once stored progress reaches the view's maximum, the bag opens. Below that, the rules
      // dialog shows the maximum instead.
      if (luckyBagProgress >= mLuckyBagLayout.getMMaxProgress()) {
        openLuckyBag();
      } else {
        AnalyticsTracker.trackEvent("custom_lucky_bag", "not_reward");
        showDialog((LuckyBagRuleDialog) ARouter.getInstance()
            .build("/main/lucky_bag_rule_dialog")
            .withInt("max_progress", mLuckyBagLayout.getMMaxProgress())
            .navigation());
      }
    });
    // Started here because the view is created after onStart may already have run.
    mLuckyBagLayout.start();
  }

  private void nativeSetUserInfo() {
    // Any region other than "IN" is sent to Unity as "US".
    String region = TextUtils.equals(App.getInstance().getRegion(), "IN") ? "IN" : "US";
    // The last parameter is the negation of lucky play, so Unity receives true when lucky play is
    // off.
    CommonUnityParams unityInfoBean = CommonUnityParams.create(App.getInstance().getSelf().getAvatar_url(), region,
        BalanceFormatter.formatCash(mViewModel.mCashObservable.get()), BalanceFormatter.formatJoy(mViewModel.mJoyBalance.get()),
        !mViewModel.mLuckyPlay.get());
    // The object name "EvlaZaSystem" and the method names must match the receivers on the Unity
    // side. A mismatch fails silently.
    UnityPlayer.UnitySendMessage("EvlaZaSystem", "NativeSetUserInfo", mGson.toJson(unityInfoBean));
    Timber.d("NativeSetUserInfo, is %s", mGson.toJson(unityInfoBean));
  }

  //region logout
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLogoutEvent(LogoutEvent event) {
    // On logout the game's data is wiped and the login fragment comes back.
    resetGameData();
    showLoginFragment();
  }

  private void resetGameData() {
    Timber.d("clear game data");
    try {
      // Unity gets an empty user-info JSON and then an archive delete. Any exception from these
      // messages is printed and ignored, so the lucky bag reset below still runs.
      UnityPlayer.UnitySendMessage("EvlaZaSystem", "NativeSetUserInfo", "{}");
      UnityPlayer.UnitySendMessage("EvlaZaSystem", "GameDeleteArchive", "");
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Progress is reset only when the lucky bag view exists, which means only in lucky play.
    if (mLuckyBagLayout != null) {
      LocalPrefs.put("lucky_bag_progress", 0);
      mLuckyBagLayout.reset();
    }
  }
  //endregion

  //region login event
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoginSuccessEvent(LoginSuccessEvent event) {
    // The flag is written before the dialog is shown, so a new user sees the gift bag once. The
    // game level -1 marks it as the newbie bag.
    if (App.getInstance().getSelf().isIs_new() && !LocalPrefs.get("unity_game_newb_reward_obtain", false)) {
      LocalPrefs.put("unity_game_newb_reward_obtain", true);

      showDialog((GameGiftBagDialog) ARouter.getInstance()
          .build("/plugin_float/game_gift_bag_fragment")
          .withString("type", "unity_gift_bag")
          .withInt("game_level", -1)
          .navigation());
    }

    // New users skip the daily slot on this login. Existing users may get it if the one-time flag
    // is unset.
    if (!App.getInstance().getSelf().isIs_new()) {
      showDailySlot();
    }

    // A deferred link stored by onBranchLinkEvent opens only for a user who is not new, and is
    // cleared so it opens once.
    if (!TextUtils.isEmpty(mDelayDeepLink) && !App.getInstance().isNewUser()) {
      DeepLinkRouter.openDeepLink(mDelayDeepLink);
      mDelayDeepLink = null;
    }

    // Fyber set ID
    Fyber fyberConfig = Fyber.with("YOUR_FYBER_APP_ID", this);
    // The Fyber session takes the logged-in user id and the same pub0 tag as initFyber.
    Fyber.Settings fyberSession = fyberConfig.start();
    fyberSession.updateUserId(String.valueOf(App.getInstance().getUserId()));
    fyberSession.addParameter("pub0", AppConfig.isDebug ? "debug" : "production");

    // TapResearch set ID
    String tapResearchId = (AppConfig.isDebug ? "debug_" : "production_") + App.getInstance().getUserId();
    // TapResearch and Tapjoy both get the same prefixed id format, for example "production_42".
    TapResearch.getInstance().setUniqueUserIdentifier(tapResearchId);
    Timber.d("TapResearch set id is %s", tapResearchId);

    // Tapjoy set ID
    String tapjoyId = (AppConfig.isDebug ? "debug_" : "production_") + App.getInstance().getUserId();
    Tapjoy.setUserID(tapjoyId);
    Timber.d("Tapjoy set id is %s", tapjoyId);
  }
  //endregion

  //region lucky bag
  private void openLuckyBag() {
    // A nonzero stored id means a bag was received earlier but not opened. Its dialog is shown
    // again without a new request.
    int luckBagId = LocalPrefs.get("lucky_bag_id", 0);
    if (luckBagId != 0) {
      showLuckyBagDialog(luckBagId);
    } else {
      if (mLuckyBagLayout != null) {
        // The view is disabled during the request so a second tap cannot send a second claim. Both
        // the success and error paths enable it again.
        mLuckyBagLayout.setEnabled(false);
      }
      addDisposable(mViewModel.luckyBagReceiveReward().subscribe(luckyBagInfo -> {
        if (mLuckyBagLayout != null) {
          mLuckyBagLayout.setEnabled(true);
        }
        // Joy rewards go straight to the reward dialog. Any other type goes through the bag dialog
        // with the returned id.
        if (TextUtils.equals(luckyBagInfo.rewardType(), "joy")) {
          AnalyticsTracker.trackEvent("custom_lucky_bag", "get_reward_joy");
          showLuckyBagRewardDialog(luckyBagInfo);
        } else {
          showLuckyBagDialog(luckyBagInfo.id());
        }
      }, throwable -> {
        if (mLuckyBagLayout != null) {
          mLuckyBagLayout.setEnabled(true);
        }
        RxErrorHandlers.generalError.accept(throwable);
      }));
    }
  }

  private void showLuckyBagDialog(int id) {
    AnalyticsTracker.trackEvent("custom_lucky_bag", "get_reward_cash");
    // The id is saved before the dialog is shown, so a dismissed dialog can be reopened by the
    // next tap through openLuckyBag.
    LocalPrefs.put("lucky_bag_id", id);
    LuckyBagDialog dialog = (LuckyBagDialog) ARouter.getInstance().build("/main/lucky_bag_dialog").navigation();
    dialog.setOpenAction(() -> {
      // The stored id is cleared before the open request, so a failed open does not show the same
      // bag again.
      LocalPrefs.put("lucky_bag_id", 0);
      addDisposable(mViewModel.luckyBagOpen(id).subscribe(this::showLuckyBagRewardDialog, RxErrorHandlers.generalError));
    });
    showDialog(dialog);
  }

  private void showLuckyBagRewardDialog(LuckyBagInfo luckyBagInfo) {
    // Every paid-out bag sets progress back to zero and resets the view.
    LocalPrefs.put("lucky_bag_progress", 0);
    if (mLuckyBagLayout != null) {
      mLuckyBagLayout.reset();
    }
    ReceiveRewardDialog receiveRewardDialog = (ReceiveRewardDialog) ARouter.getInstance()
        .build("/receive_reward/dialog")
        .withString("source", "lucky_bag_get_reward")
        .withParcelable("reward_info",
            TextUtils.equals(luckyBagInfo.rewardType(), "joy") ? RewardInfo.rewardJoy(luckyBagInfo.rewardAmount())
                : RewardInfo.rewardCash(luckyBagInfo.rewardAmount()))
        .navigation();
    receiveRewardDialog.setAdObtainAction(adId -> {
      if (adId > 0) {
        showRewardVideoAd("pop_up", "lucky_bag_reward", adId,
            info -> AdLifecycleObserver.rewardConsumer().accept(info));
      }
    });
    showDialog(receiveRewardDialog);
  }
  //endregion

  //region version
  private void checkVersion() {
    addDisposable(mViewModel.latestVersion().subscribe(versionInfo -> {
      // A forced upgrade needs need_upgrade plus a non-null true force_update. A null force_update
      // counts as not forced.
      if (versionInfo.need_upgrade() && versionInfo.force_update() != null && versionInfo.force_update()) {
        openUpgrade(versionInfo);
      } else if (ApkInstaller.isUpdatePending()) {
        ApkInstaller.clearUpdatePending();
        checkUpdate();
      }
      // The refer flag and lucky-play sync run on every successful response, whatever the upgrade
      // branch did.
      ReferPrefs.put("show_by_refer", versionInfo.show_by_refer());
      boolean isLuckyPlay = AdStatusHelper.isLuckyPlay();
      // If the server turns lucky play on after start, setup runs with a null bundle as on a fresh
      // start, unless it already ran.
      if (mViewModel.mLuckyPlay.get() != isLuckyPlay) {
        mViewModel.mLuckyPlay.set(isLuckyPlay);
        if (isLuckyPlay && !mLuckyPlayInit) {
          luckyPlayInit(null);
        }
      }
    }, RxErrorHandlers.quietError));
  }

  private void openUpgrade(VersionInfo versionInfo) {
    ARouter.getInstance()
        .build("/upgrade/activity")
        .withParcelable("version_info", versionInfo)
        .greenChannel()
        .withOptionsCompat(
            ActivityOptionsCompat.makeCustomAnimation(this, com.evlaza.model.R.anim.fade_in, com.evlaza.model.R.anim.base_hold))
        .navigation();
  }
  //endregion

  /**
   * Unity player callbacks
   */
  @Override public void onUnityPlayerQuitted() {
    Timber.d("onUnityPlayerQuitted");
    // When Unity quits, the whole app process is killed, not just this activity.
    Process.killProcess(Process.myPid());
  }

  @Override public void onUnityPlayerUnloaded() {
    Timber.d("onUnityPlayerUnloaded");
    // After Unity unloads, the task moves to the background instead of finishing.
    moveTaskToBack(true);
  }

  /**
   * Ignores requested orientation changes.
   */
  @Override public void setRequestedOrientation(int requestedOrientation) {
    // ignoring orientation change
  }

  //region MoPub impression
  private void trackMoPubImpression(ImpressionData impressionData) {
    BranchEvent revenueEvent = new BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE);

    // Revenue is set only when the impression reports it. Otherwise the purchase event is logged
    // with no revenue.
    if (impressionData.getPublisherRevenue() != null) {
      revenueEvent.setRevenue(impressionData.getPublisherRevenue().doubleValue());
    }

    revenueEvent.setDescription(impressionData.getAdGroupType());

    String precision = impressionData.getPrecision();
    // The full impression JSON is Base64-encoded and attached as one custom property.
    String impressionDataJson = Base64.encodeToString(impressionData.getJsonRepresentation().toString().getBytes(), Base64.DEFAULT);

    revenueEvent.addCustomDataProperty("precision", precision);
    revenueEvent.addCustomDataProperty("mopub_ad_information", impressionDataJson);

    revenueEvent.logEvent(getApplicationContext());
  }
  //endregion

  //region game upgrade
  private void checkUpdate() {
    // Creates a new manager and listener on each call. onDestroy unregisters the listener kept in
    // the field.
    mAppUpdateManager = AppUpdateManagerFactory.create(this);
    mInstallStateUpdatedListener = state -> {
      if (state.installStatus() == InstallStatus.DOWNLOADED) {
        popupSnackbarForCompleteUpdate();
      }
    };

    // The listener is registered before update info is requested, so a download that finishes
    // during the flow still shows the restart prompt.
    mAppUpdateManager.registerListener(mInstallStateUpdatedListener);
    Task<AppUpdateInfo> appUpdateInfoTask = mAppUpdateManager.getAppUpdateInfo();
    appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
      Timber.d("AppUpdateInfo updateAvailability %d, FLEXIBLE %s, IMMEDIATE %s", appUpdateInfo.updateAvailability(),
          appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE), appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE));
      if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
        // A flexible update is preferred when both types are allowed. Immediate is used only when
        // flexible is not allowed.
        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
          try {
            // Set before starting the flow so recheckUpdate follows the update on later resumes,
            // even if starting the flow throws.
            mNeedUpdate = true;
            mAppUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                // The current activity making the update request.
                this,
                // Include a request code to later monitor this update request.
                UPDATE_REQUEST_CODE);
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
          try {
            mNeedUpdate = true;
            mAppUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                // The current activity making the update request.
                this,
                // Include a request code to later monitor this update request.
                UPDATE_REQUEST_CODE);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    });
    appUpdateInfoTask.addOnFailureListener(throwable -> Timber.i(throwable, "check update error"));
  }

  private void recheckUpdate() {
    // Runs only after checkUpdate created a manager and started a flow.
    if (mAppUpdateManager != null && mNeedUpdate) {
      Task<AppUpdateInfo> appUpdateInfoTask = mAppUpdateManager.getAppUpdateInfo();
      appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
        // A download that finished while the app was away gets the restart prompt on resume.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
          popupSnackbarForCompleteUpdate();
        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
          try {
            mAppUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                // The current activity making the update request.
                this,
                // Include a request code to later monitor this update request.
                UPDATE_REQUEST_CODE);
          } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
          }
        }
      });
      appUpdateInfoTask.addOnFailureListener(throwable -> Timber.i(throwable, "recheck update error"));
    }
  }

  private void popupSnackbarForCompleteUpdate() {
    // The snackbar stays until the user taps RESTART, which installs the downloaded update.
    Snackbar snackbar = Snackbar.make(mDataBinding.parent, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
    snackbar.setAction("RESTART", view -> mAppUpdateManager.completeUpdate());
    snackbar.setActionTextColor(getResources().getColor(com.evlaza.model.R.color.colorAccent));
    snackbar.show();
  }
  //endregion

  //region Data Binding
  private void addOnPropertyChangedCallbacks() {
    // Registered from gameInitCompleted, after Unity is ready to receive user info.
    mViewModel.mCashObservable.addOnPropertyChangedCallback(mPropertyChangedCallback);
    mViewModel.mJoyBalance.addOnPropertyChangedCallback(mPropertyChangedCallback);
    mViewModel.mLuckyPlay.addOnPropertyChangedCallback(mPropertyChangedCallback);
    mViewModel.mObservableUser.addOnPropertyChangedCallback(mPropertyChangedCallback);
  }

  private void removeOnPropertyChangedCallbacks() {
    // Called from onDestroy so the view model, which can outlive this activity, does not keep a
    // callback into a destroyed Unity player.
    mViewModel.mCashObservable.removeOnPropertyChangedCallback(mPropertyChangedCallback);
    mViewModel.mJoyBalance.removeOnPropertyChangedCallback(mPropertyChangedCallback);
    mViewModel.mLuckyPlay.removeOnPropertyChangedCallback(mPropertyChangedCallback);
    mViewModel.mObservableUser.removeOnPropertyChangedCallback(mPropertyChangedCallback);
  }
  //endregion
}
