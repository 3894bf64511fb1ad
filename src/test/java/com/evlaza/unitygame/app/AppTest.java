/*
 * Runs the real App against a local GameServer that is started fresh for each test.
 * AppConfig.baseUrl points at that server during the test and is put back afterwards. The tests
 * cover: routing and injection reaching the web view screen, the event bus's subscriber index, a
 * signed-in user read back by a second App on the same storage, the server's refusal code reaching
 * NetErrors, and a refused token signing the user out and returning to the game screen.
 */
package com.evlaza.unitygame.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.common.utils.net.NetErrors;
import com.evlaza.common.widget.events.CloseReportEvent;
import com.evlaza.model.user.types.User;
import com.evlaza.server.GameServer;
import com.evlaza.unitygame.api.ApiService;
import com.evlaza.unitygame.api.types.LoginResponse;
import com.evlaza.unitygame.app.config.AppConfig;
import com.evlaza.unitygame.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.unitygame.controller.web_view.WebViewActivity;
import com.evlaza.unitygame.utils.Urls;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** App's start joins the bus, the router and the injector; the user and the server's errors on top. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private GameServer mServer;
  /**
   * Read when the test instance is created, before startServer overwrites it, so stopServer can
   * put back the configured URL for later tests.
   */
  private final String mBaseUrl = AppConfig.baseUrl;

  @Before public void startServer() throws Exception {
    mServer = new GameServer(0).start();
    // Must run before any API call, because the calls use this base URL.
    AppConfig.baseUrl = mServer.url();
  }

  @After public void stopServer() {
    mServer.stop();
    AppConfig.baseUrl = mBaseUrl;
  }

  private static User user(long uid, String country) {
    User user = new User();
    // id is derived as uid minus 100000, so uid 100007 gives id 7.
    user.id = uid - 100000;
    user.uid = uid;
    user.country = country;
    return user;
  }

  /** A second App, as a process restart makes one, on the same files. */
  private static App restart() {
    // attach is not public on Application, so it is called through reflection with the running
    // application's base context, which gives the new App the same stored files.
    App app = new App();
    ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
        ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
    // onCreate has to make this new App the one App.getInstance returns, which the restart test
    // checks with assertSame.
    app.onCreate();
    return app;
  }

  @Test public void routeInjectionAndIndexedHandlerReachTheWebViewScreen() {
    // Under Robolectric, navigation only records the start intent, so the activity is then built
    // from that intent by hand.
    ARouter.getInstance().build("/web_view/activity").withString("url", Urls.buildUrl("/gp/wheel")).navigation();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

    ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    // mBus is read by reflection to show that injection filled it with the default bus.
    assertSame(EventBus.getDefault(), ReflectionHelpers.getField(controller.get(), "mBus"));
    // EventBus's toString reports its indexCount, so 1 means exactly one subscriber index was
    // added.
    assertTrue(EventBus.getDefault().toString().contains("indexCount=1"));

    // The activity finishes on CloseReportEvent only if its handler was registered on the default
    // bus.
    EventBus.getDefault().post(new CloseReportEvent());
    assertTrue(controller.get().isFinishing());
    controller.pause().stop().destroy();
  }

  @Test public void signedInUserSurvivesARestart() {
    // login stores the token and the user, and restart then reads them back from storage.
    App.getInstance().login("token-7", user(100007, "IN"));

    App restarted = restart();
    assertSame(restarted, App.getInstance());
    assertTrue(restarted.isLoggedIn());
    assertEquals(100007, restarted.getUserId());
    assertEquals("IN", restarted.getRegion());
    assertEquals("token-7", restarted.getToken());
  }

  @Test public void aRefusedCallCarriesTheServersCodeToNetErrors() {
    ApiService api = App.getInstance().getComponent().apiService();
    // The fresh server issues a token and a user for this Facebook token, and logging in with them
    // authorises the calls that follow.
    LoginResponse login = api.loginWithFacebook("facebook-token").blockingGet();
    App.getInstance().login(login.token, login.user);

    // The first claim succeeds, so the second is refused with GameServer.NEWBIE_REWARD_TAKEN.
    api.specialNewbReward().blockingGet();
    // ignoreElement turns the Single into a Completable, and its blockingGet returns the error
    // instead of throwing it.
    Throwable error = api.specialNewbReward().ignoreElement().blockingGet();
    assertEquals(GameServer.NEWBIE_REWARD_TAKEN, NetErrors.getCode(error));
  }

  @Test public void aRefusedTokenSignsOutAndReturnsToTheGame() {
    // The fresh server never issued unknown-token, so the next authorised call is refused.
    App.getInstance().login("unknown-token", user(100001, "US"));
    ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class,
        new Intent().putExtra("url", Urls.buildUrl("/gp/wheel"))).setup();
    // Clears the start recorded for the web view, so the next started activity read below can only
    // come from the sign-out.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

    // blockingGet hands back the refusal without throwing. The sign-out and the navigation it
    // posts only run once the main looper is idled.
    App.getInstance().getComponent().apiService().selfInfo().ignoreElement().blockingGet();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(App.getInstance().isLoggedIn());
    assertEquals(UnityMatchGameActivity.class.getName(),
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    controller.pause().stop().destroy();
  }
}
