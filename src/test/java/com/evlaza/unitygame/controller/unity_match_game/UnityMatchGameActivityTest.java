/*
 * Runs the game screen under Robolectric from the launcher intent, with a GameServer whose url
 * replaces AppConfig.baseUrl, and calls the methods the Unity engine calls on it
 * (gameInitCompleted, gameShowRewardVideoAd, gameOpenAppPage, gameLogEvent) or posts bus events to
 * it. Each check reads what went back to Unity in UnityPlayer.sentMessages, which screens started,
 * the latest toast, the log or BranchQueue. Every test must call launch() first, because that
 * stores the controller in mGame and tearDown takes the screen down through it. Server answers
 * arrive off the main thread, so waitFor sleeps and idles the main looper until the expected state
 * shows up.
 */
package com.evlaza.unitygame.controller.unity_match_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.evlaza.common.widget.customview.LuckyBagView;
import com.evlaza.common.widget.events.CashAutoRefreshEvent;
import com.evlaza.common.widget.events.UpdateSelfInfoEvent;
import com.evlaza.match3.R;
import com.evlaza.minijoyad.EvlaZaAdManager;
import com.evlaza.model.ad.types.AdRewardInfo;
import com.evlaza.model.user.types.User;
import com.evlaza.server.GameServer;
import com.evlaza.unitygame.api.ApiService;
import com.evlaza.unitygame.api.types.LoginResponse;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.app.config.AppConfig;
import com.evlaza.unitygame.controller.game_options.GameOptionsActivity;
import com.evlaza.unitygame.controller.unity_match_game.fragment.LoginFragment;
import com.evlaza.unitygame.controller.unity_match_game.fragment.RateUsDialog;
import com.evlaza.unitygame.controller.unity_match_game.viewmodel.UnityMatchGameViewModel;
import com.evlaza.unitygame.controller.web_view.WebViewActivity;
import com.evlaza.unitygame.utils.events.OfferEvent;
import com.evlaza.unitygame.widget.ad.AdLifecycleObserver;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.branch.referral.BranchQueue;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The game screen as the launcher starts it, with the server stand-in, and
 * the calls the Unity engine makes into it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityMatchGameActivityTest {
  /**
   * Captured when the test object is built, before any test changes it, so tearDown can restore it
   * after the UK and India tests.
   */
  private final Locale mLocale = Locale.getDefault();
  private GameServer mServer;
  private ActivityController<UnityMatchGameActivity> mGame;

  @Before public void setUp() throws IOException {
    // A new server for every test; its url becomes the base url, so every API call the app makes
    // during the test goes to it.
    mServer = new GameServer(0).start();
    AppConfig.baseUrl = mServer.url();
    // The sent-message list persists from one test to the next, so it is cleared here; otherwise
    // lastMessage could return a message an earlier test sent.
    UnityPlayer.sentMessages().clear();
  }

  @After public void tearDown() {
    // A screen left alive would stay on the shared bus and take later tests' events.
    mGame.pause().stop().destroy();
    mServer.stop();
    Locale.setDefault(mLocale);
  }

  @Test public void startShowsGameAndBannerThenVersionCheckTurnsOnLuckyPlay() throws Exception {
    // With a UK locale, the region check at the end of this test takes the non-India branch.
    Locale.setDefault(Locale.UK);
    UnityMatchGameActivity activity = launch();
    UnityMatchGameViewModel viewModel = viewModel(activity);

    // The Unity player must be the first child of the game container, not merely somewhere inside
    // it.
    assertTrue(((ViewGroup) activity.findViewById(R.id.game_view)).getChildAt(0) instanceof UnityPlayer);
    // Exactly one child means one banner; a second banner added on start would fail this.
    assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ad_container)).getChildCount());

    // The server answers show_by_refer false: lucky play for every install.
    waitFor(viewModel.mLuckyPlay::get);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.bonus_block).getVisibility());
    // Counts only direct children of the parent view that are LuckyBagView, so a duplicate bag
    // added twice would make the count 2 and fail.
    int luckyBags = 0;
    ViewGroup parent = activity.findViewById(com.evlaza.model.R.id.parent);
    for (int i = 0; i < parent.getChildCount(); i++) {
      luckyBags += parent.getChildAt(i) instanceof LuckyBagView ? 1 : 0;
    }
    assertEquals(1, luckyBags);
    // No user has signed in during this test, and the login fragment is attached.
    assertNotNull(activity.findFragment(LoginFragment.class));

    // Any region but India is "US" to Unity.
    activity.gameInitCompleted();
    // userInfo reads the newest NativeSetUserInfo message, so gameInitCompleted must have sent
    // one.
    assertEquals("US", userInfo().getString("region"));
  }

  @Test public void unityGetsUserInfoAgainWhenCashJoyUserOrLuckyPlayChange() throws Exception {
    // An India locale, so the region sent to Unity must be "IN" rather than "US".
    Locale.setDefault(new Locale("en", "IN"));
    ApiService api = App.getInstance().getComponent().apiService();
    // Logs in through the real API against the server, and stores the token and user before
    // launch, so the screen starts signed in.
    LoginResponse login = api.loginWithFacebook("facebook-token").blockingGet();
    App.getInstance().login(login.token, login.user);
    UnityMatchGameActivity activity = launch();
    UnityMatchGameViewModel viewModel = viewModel(activity);
    waitFor(viewModel.mLuckyPlay::get);

    activity.gameInitCompleted();
    JSONObject info = userInfo();
    assertEquals("IN", info.getString("region"));
    // The avatar is the server's url plus "avatar/", the user id and ".png", which shows the user
    // came from this server.
    assertEquals(mServer.url() + "avatar/" + login.user.id + ".png", info.getString("avatar"));
    // A fresh account sends cash with two decimals, "0.00", and joy as a whole number, "0".
    assertEquals("0.00", info.getString("cash"));
    assertEquals("0", info.getString("joy"));
    // Lucky play was waited on above, and normal_mode comes out false; the end of this test sets
    // lucky play off and gets true.
    assertFalse(info.getBoolean("normal_mode"));

    // A reward of 20 from a lucky bag ad; joy goes from "0" to "20" only after the server answers,
    // hence waitFor instead of an assert.
    AdLifecycleObserver.rewardConsumer().accept(new AdRewardInfo("pop_up", "lucky_bag_reward", 20, false));
    waitFor(() -> "20".equals(userInfo().optString("joy")));

    // The server credits the level 3 challenge reward, but cash stays "0.00" until
    // CashAutoRefreshEvent makes the screen fetch it again and resend "0.30".
    api.levelChallengeReward(3).blockingGet();
    EventBus.getDefault().post(new CashAutoRefreshEvent());
    waitFor(() -> "0.30".equals(userInfo().optString("cash")));

    // The avatar changes only locally; there is no waitFor below, so UpdateSelfInfoEvent must
    // resend user info on the posting thread.
    User user = api.selfInfo().blockingGet();
    user.avatar_url = "http://localhost/avatar.png";
    App.getInstance().setUser(user);
    EventBus.getDefault().post(new UpdateSelfInfoEvent());
    assertEquals(user.avatar_url, userInfo().getString("avatar"));

    // Setting the observable flag directly resends user info at once, now with normal_mode true.
    viewModel.mLuckyPlay.set(false);
    assertTrue(userInfo().getBoolean("normal_mode"));
  }

  @Test public void rewardVideoTellsUnityWhetherItFinished() {
    UnityMatchGameActivity activity = launch();

    // "1" tells Unity a reward video was shown, "0" that none was; release() below empties the ad
    // manager to force the "0" case.
    activity.gameShowRewardVideoAd();
    assertEquals("1", lastMessage("NativeShowRewardVideoAd"));

    EvlaZaAdManager.getInstance().release();
    activity.gameShowRewardVideoAd();
    assertEquals("0", lastMessage("NativeShowRewardVideoAd"));

    // A re-created screen loads the video again on resume, and its banner.
    activity = mGame.recreate().get();
    // Recreate runs the lifecycle again; exactly one banner means the old one did not stay in the
    // container.
    assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ad_container)).getChildCount());
    activity.gameShowRewardVideoAd();
    assertEquals("1", lastMessage("NativeShowRewardVideoAd"));

    // A second instance that is not task root finishes and leaves the running game's ads alone.
    ActivityController<UnityMatchGameActivity> second = Robolectric.buildActivity(UnityMatchGameActivity.class);
    shadowOf(second.get()).setIsTaskRoot(false);
    // Only created and then destroyed, never started or resumed.
    second.create().destroy();
    // The game stays active after the second instance is destroyed, and its video still shows with
    // "1" below.
    assertTrue(UnityMatchGameActivity.isActive());
    activity.gameShowRewardVideoAd();
    assertEquals("1", lastMessage("NativeShowRewardVideoAd"));
  }

  @Test public void appPagesOpenTheirScreens() throws Exception {
    UnityMatchGameActivity activity = launch();
    Application app = RuntimeEnvironment.getApplication();

    activity.gameOpenAppPage("matchthree://slide_menu");
    // slide_menu starts the options screen for a result, so it is read from the started-for-result
    // queue.
    Intent options = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(GameOptionsActivity.class.getName(), options.getComponent().getClassName());

    activity.gameOpenAppPage("matchthree://rate_app");
    // The rate dialog is attached through the fragment manager, which commits after the looper
    // runs.
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(RateUsDialog.class.getName()));

    activity.gameOpenAppPage("matchthree://offerwall");
    // No offer wall is available here, so the empty-wall toast is shown instead.
    assertEquals(app.getString(R.string.offer_wall_empty_text), ShadowToast.getTextOfLatestToast());

    activity.gameOpenAppPage("matchthree://joy_redeem");
    Intent page = shadowOf(app).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
    assertTrue(page.getStringExtra("url").contains("/gp/wheel"));
    // Opening joy_redeem also queues the custom_unity_game_joy analytics event.
    assertNotNull(BranchQueue.event("custom_unity_game_joy"));
  }

  @Test public void offerEventPicksTheWallByRemoteConfig() {
    launch();
    // The log message for wall n sits at index n - 1.
    String[] logs = { "Offers Something went wrong", "Tapjoy offerwall content is not ready", "TapResearch placement survey wall is unavailable" };
    // Value 0 matches no wall, so none of the three messages may appear; values 1 to 3 must log
    // exactly their own wall's message.
    for (int value = 0; value <= 3; value++) {
      Map<String, Object> config = new HashMap<>();
      // Both keys get the same value, so the result is the same whichever of them the screen
      // reads.
      config.put("remote_final_reward_dialog_offerwall", value);
      config.put("remote_final_reward_dialog_offerwall_debug", value);
      FirebaseRemoteConfig.getInstance().setDefaults(config);
      // Logs and toasts are reset every round, so each round checks only what its own event
      // produced.
      ShadowLog.clear();
      ShadowToast.reset();

      // Nothing is idled after the post, so the screen must handle OfferEvent on the posting
      // thread.
      EventBus.getDefault().post(new OfferEvent(OfferEvent.OfferType.OFFER_REWARD_DIALOG));

      for (int wall = 1; wall <= 3; wall++) {
        // For value 2, only "Tapjoy offerwall content is not ready" may be logged; the message
        // names the value and wall that failed.
        assertEquals("value " + value + ", wall " + wall, value == wall, logged(logs[wall - 1]));
      }
      // Each round, including value 0, ends with the empty-wall toast.
      assertEquals(RuntimeEnvironment.getApplication().getString(R.string.offer_wall_empty_text), ShadowToast.getTextOfLatestToast());
    }
  }

  @Test public void gameLogEventReachesAnalytics() throws Exception {
    UnityMatchGameActivity activity = launch();

    // Unity passes its parameters as a JSON string; its level "7" must come out in the Branch
    // event's custom_data.
    activity.gameLogEvent("game_level_start", "{\"level\":\"7\"}");

    assertEquals("7", BranchQueue.event("game_level_start").getJSONObject("custom_data").getString("level"));
  }

  /** The game screen as the launcher starts it. */
  private UnityMatchGameActivity launch() {
    Context context = RuntimeEnvironment.getApplication();
    // The launcher intent gives the screen the same intent a tap on the app icon would.
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // setup() takes the screen through create, start, post-create, resume and visible in one call.
    mGame = Robolectric.buildActivity(UnityMatchGameActivity.class, intent).setup();
    return mGame.get();
  }

  private static UnityMatchGameViewModel viewModel(UnityMatchGameActivity activity) {
    // The provider is scoped to the activity, so this returns the view model the screen itself
    // holds, not a new one.
    return new ViewModelProvider(activity).get(UnityMatchGameViewModel.class);
  }

  /** Runs the main looper until done holds, while the server's answers come in. */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    // At most 500 rounds of 10 ms, about five seconds, before the final assert fails.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      // Runs the main-thread tasks posted since the last round, such as callbacks for the server's
      // answers.
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }

  private static String lastMessage(String method) {
    // Each message is an array of target object, method name and payload.
    List<String[]> messages = UnityPlayer.sentMessages();
    // Walks from the end, so the newest message to that method wins.
    for (int i = messages.size() - 1; i >= 0; i--) {
      if (messages.get(i)[1].equals(method)) {
        // Every message to the method must go to the EvlaZaSystem object.
        assertEquals("EvlaZaSystem", messages.get(i)[0]);
        return messages.get(i)[2];
      }
    }
    return null;
  }

  private static JSONObject userInfo() {
    try {
      return new JSONObject(lastMessage("NativeSetUserInfo"));
    } catch (JSONException e) {
      // Rethrown unchecked, so userInfo can be called inside the BooleanSupplier lambdas given to
      // waitFor.
      throw new AssertionError(e);
    }
  }

  private static boolean logged(String text) {
    // Matches a substring of any log item, whatever its tag or level.
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      if (item.msg.contains(text)) {
        return true;
      }
    }
    return false;
  }

}
