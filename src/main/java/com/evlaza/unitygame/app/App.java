/*
 * Starts the process-wide services in a fixed order inside onCreate: the event bus, the router,
 * the SDKs, then the Dagger component and injector. It then restores the signed-in user from the
 * user table. The session token lives in the "session" preferences, and mUser mirrors the single
 * table row. login, setUser and the LogoutEvent handler keep the two in step. Every user getter
 * goes through getUser, which never returns null.
 */
package com.evlaza.unitygame.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.common.di.provider.ViewModelFactory;
import com.evlaza.common.utils.AppContext;
import com.evlaza.common.widget.event.ShareEvent;
import com.evlaza.common.widget.events.LogoutEvent;
import com.evlaza.model.user.types.User;
import com.evlaza.unitygame.AppSubscriberInfoIndex;
import com.evlaza.unitygame.app.config.AppConfig;
import com.evlaza.unitygame.app.di.AppComponent;
import com.evlaza.unitygame.app.di.DaggerAppComponent;
import com.evlaza.unitygame.app.di.Injector;
import com.evlaza.unitygame.utils.BalanceFormatter;
import com.evlaza.unitygame.utils.RemoteConfigUtils;
import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;

import io.branch.referral.Branch;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * The application: starts the SDKs, the event bus, the router and the injector, and keeps the
 * signed-in user (in the user table, so it survives a restart) with its session token.
 */
public class App extends Application {
  /** The modules whose route tables arouter-compiler generated (AROUTER_MODULE_NAME). */
  private static final String[] ROUTE_MODULES = { "arouterapi", "app" };

  /**
   * Set in onCreate; null before any App has started.
   */
  private static App sInstance;

  /**
   * The Dagger component built in onCreate; the user DAO and the injector come from it.
   */
  private AppComponent mComponent;
  private Injector mInjector;
  private ViewModelFactory mViewModelFactory;
  /** The signed-in user, or null. */
  private User mUser;

  public static App getInstance() {
    return sInstance;
  }

  @Override public void onCreate() {
    super.onCreate();
    // A second App in one process (Robolectric makes one a test) takes over from the first.
    App previous = sInstance;
    // Set before anything else, so everything started below finds this object through getInstance.
    sInstance = this;
    AppContext.init(this);
    // Planting only when no tree exists keeps a second App from logging every line twice.
    if (AppConfig.DEBUG && Timber.treeCount() == 0) {
      Timber.plant(new Timber.DebugTree());
    }
    // The default bus can be installed only once per process. On a repeat, the earlier App is
    // unregistered so that only this one, registered below, answers LogoutEvent and ShareEvent.
    try {
      EventBus.builder().addIndex(new AppSubscriberInfoIndex()).installDefaultEventBus();
    } catch (EventBusException e) {
      // The first App installed it.
      EventBus.getDefault().unregister(previous);
    }
    // previous != null marks a second start; it makes initRouter destroy ARouter before loading
    // routes again.
    initRouter(previous != null);
    Fresco.initialize(this);
    initBranch();
    initFacebook();

    // The component must exist before the user is read, because the DAO comes from it.
    mComponent = DaggerAppComponent.factory().create(this);
    mInjector = new Injector(mComponent);
    mViewModelFactory = new ViewModelFactory(mInjector);
    // Restores the user kept across restarts. An empty table gives null, which makes isLoggedIn
    // false.
    mUser = mComponent.userDao().getSelf();
    // Registered only after mUser is loaded, so a LogoutEvent handled here cannot be overwritten
    // by the read above.
    EventBus.getDefault().register(this);
    FirebaseApp.initializeApp(this);
    // Runs after FirebaseApp is initialised, which remote config needs.
    RemoteConfigUtils.fetchRemoteConfig();
  }

  /**
   * ARouter finds its route tables by scanning the APK's dex files; where there are none (a run on
   * the JVM) they are added from the generated classes.
   */
  private void initRouter(boolean again) {
    // Logging and debug mode are switched on before init so they cover route loading.
    if (AppConfig.DEBUG) {
      ARouter.openLog();
      ARouter.openDebug();
    }
    // A second start destroys the router first, so init runs on a fresh instance.
    if (again) {
      ARouter.getInstance().destroy();
    }
    // Maps a group name to its generated group class; each module's root class fills it.
    Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
    for (String module : ROUTE_MODULES) {
      // The class name is the ARouter$$Root$$ prefix plus the module name, for example
      // com.alibaba.android.arouter.routes.ARouter$$Root$$app for "app".
      try {
        ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module)
            .getConstructor().newInstance()).loadInto(groups);
      } catch (ClassNotFoundException e) {
        // no routes in that module
      } catch (ReflectiveOperationException e) {
        // ClassNotFoundException is itself a ReflectiveOperationException, so it must be caught
        // first. Any other reflective failure stops startup.
        throw new IllegalStateException(e);
      }
    }
    try {
      for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
        // Each group is built through its no-argument constructor and registered before init, so
        // routes exist without a dex scan.
        LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // Called last, once the groups are in place.
    ARouter.init(this);
  }

  private void initBranch() {
    try {
      if (AppConfig.DEBUG) {
        Branch.enableLogging();
      }
      // The stores' install-referrer lookups need the stores' SDKs (Huawei, Samsung, Xiaomi), which
      // this build leaves out: Branch goes without them.
      Branch.setPlayStoreReferrerCheckTimeout(0);
      // Branch's calls go to the base URL's host, this machine in a run, not to Branch's servers.
      Branch.setAPIUrl(AppConfig.baseUrl);
      // Creates Branch's shared instance. An exception from this or the setup above is only
      // logged, and startup goes on without Branch.
      Branch.getAutoInstance(this, AppConfig.BRANCH_KEY);
    } catch (Exception e) {
      Timber.w(e, "Branch failed to start");
    }
  }

  private void initFacebook() {
    try {
      // The app id is set before sdkInitialize, which reads it; a failure only logs a warning.
      FacebookSdk.setApplicationId(AppConfig.FACEBOOK_APP_ID);
      FacebookSdk.sdkInitialize(this);
    } catch (Exception e) {
      Timber.w(e, "Facebook failed to start");
    }
  }

  public AppComponent getComponent() {
    return mComponent;
  }

  /** Sets the @Inject fields of a screen. */
  public void inject(Object target) {
    // Needs onCreate to have built mInjector.
    mInjector.inject(target);
  }

  public ViewModelFactory getViewModelFactory() {
    return mViewModelFactory;
  }

  //region signed-in user
  /** Keeps the user that signed in, and the session token the server gave. */
  public void login(String token, User user) {
    // apply() updates the in-memory preferences at once and writes to disk in the background.
    // getToken and the next request's Authorization header therefore see the new token
    // immediately.
    getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("token", token).apply();
    setUser(user);
  }

  /** Keeps the signed-in user's new info. */
  public void setUser(User user) {
    // save replaces whatever row was kept, then the cached copy follows, so the table and mUser
    // agree.
    mComponent.userDao().save(user);
    mUser = user;
  }

  /** LogoutManager has cleared the user table; the user in memory goes too. */
  @Subscribe
  public void onLogoutEvent(LogoutEvent event) {
    // With no thread mode given, this runs on the posting thread. Once the token is removed,
    // requests carry no Authorization header.
    getSharedPreferences("session", Context.MODE_PRIVATE).edit().remove("token").apply();
    // A null mUser makes isLoggedIn false and makes getUser return an empty User.
    mUser = null;
  }

  /** Opens the system share sheet with the text a page shares (DeepLinkRouter's system_share link). */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onShareEvent(ShareEvent event) {
    // The null chooser title below lets the system pick its own.
    Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, event.getContent());
    // FLAG_ACTIVITY_NEW_TASK is needed because the application context, not an activity, starts
    // the chooser.
    startActivity(Intent.createChooser(share, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  public String getToken() {
    // Null when no token was saved, or after logout.
    return getSharedPreferences("session", Context.MODE_PRIVATE).getString("token", null);
  }

  public boolean isLoggedIn() {
    return mUser != null;
  }

  public boolean isGuest() {
    return !isLoggedIn();
  }

  public boolean isNewUser() {
    // The isLoggedIn check comes first, so a null mUser is never dereferenced.
    return isLoggedIn() && mUser.isIs_new();
  }

  /** The signed-in user, or an empty one when nobody is signed in. */
  public User getUser() {
    // A fresh User on each call has uid 0, cash 0 and null strings, and changes to it are not
    // kept.
    return mUser != null ? mUser : new User();
  }

  /**
   * Same as getUser.
   */
  public User getSelf() {
    return getUser();
  }

  /**
   * Same as getUser.
   */
  public User selfInfo() {
    return getUser();
  }

  /** The user's uid, the number the server knows the user by (0 when nobody is signed in). */
  public long getUserId() {
    return getUser().getUid();
  }

  /**
   * Same as getUserId.
   */
  public long getUid() {
    return getUserId();
  }
  //endregion

  //region region
  /** The signed-in user's country code, e.g. "IN"; null when nobody is signed in. */
  public String getCountryCode() {
    return getUser().getCountry();
  }

  /** The user's country, or the device's when nobody is signed in. */
  public String getRegion() {
    // Example: a signed-in user with country "IN" gives "IN" even on a device set to the US, while
    // a guest on that device gives "US".
    return isLoggedIn() ? getCountryCode() : getDeviceCountry();
  }

  public String getDeviceCountry() {
    return Locale.getDefault().getCountry();
  }

  public String getCurrencySymbol() {
    // Only the exact code "IN" picks the rupee sign. TextUtils.equals treats a null region as
    // unequal, so null gives "$".
    return TextUtils.equals(getRegion(), "IN") ? "\u20B9" : "$";
  }

  /** How many times the US amounts the region's rewards are: 5 in India (rupees), else 1. */
  public int getMultiplier() {
    // Region "IN" gives 5; any other region, or null, gives 1.
    return TextUtils.equals(getRegion(), "IN") ? 5 : 1;
  }

  /** The user's cash as shown. */
  public String getCash() {
    // Passes the cents kept on the user; a guest's empty User gives 0.
    return BalanceFormatter.formatCash(getUser().cash);
  }
  //endregion

  public String getChannel() {
    // Read from AppConfig on each call.
    return AppConfig.channel;
  }

  public void onCustomerServiceOpen() {
    // Logs the uid, which is 0 for a guest. onCreate plants a Timber tree only in debug builds.
    Timber.i("customer service opened by %d", getUserId());
  }
}
