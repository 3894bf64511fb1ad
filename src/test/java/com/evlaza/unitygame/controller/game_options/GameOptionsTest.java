/*
 * Drives the options screen over the game against a fresh local GameServer for each test. It
 * checks the balances and invite code, the target of each row, the tap gesture that opens the
 * debug screen, and the login and logout results handed back to the game. Every activity is built
 * through a Robolectric controller kept in mControllers, so tearDown can close them all and a test
 * can move the game, the first controller, through pause, stop and restart. OfferEvents on the
 * default bus are collected in mOffers. waitFor and startedActivities idle the main looper because
 * server replies and navigation are posted there.
 */
package com.evlaza.unitygame.controller.game_options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evlaza.common.utils.model.LocalPrefs;
import com.evlaza.match3.R;
import com.evlaza.server.GameServer;
import com.evlaza.unitygame.api.ApiService;
import com.evlaza.unitygame.api.types.LoginResponse;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.app.config.AppConfig;
import com.evlaza.unitygame.controller.game_options.fragment.GameOptionsFragment;
import com.evlaza.unitygame.controller.god_view.GodViewActivity;
import com.evlaza.unitygame.controller.invite.InviteActivity;
import com.evlaza.unitygame.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.unitygame.controller.unity_match_game.fragment.LoginDialog;
import com.evlaza.unitygame.controller.unity_match_game.fragment.LoginFragment;
import com.evlaza.unitygame.controller.unity_match_game.fragment.UnityExitDialog;
import com.evlaza.unitygame.controller.web_view.WebViewActivity;
import com.evlaza.unitygame.utils.events.OfferEvent;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The options screen over the game, and logging out from it. */
@RunWith(RobolectricTestRunner.class)
public class GameOptionsTest {
  /**
   * Holds controllers in creation order. Index 0 is the game whenever a test launches the game
   * first, which confirmLogout and the logout test rely on.
   */
  private final List<ActivityController<?>> mControllers = new ArrayList<>();
  /**
   * Collects offer types in the order they were posted, filled by onOfferEvent.
   */
  private final List<OfferEvent.OfferType> mOffers = new ArrayList<>();
  private GameServer mServer;
  private ApiService mApi;

  @Before public void setUp() throws Exception {
    mServer = new GameServer(0).start();
    AppConfig.baseUrl = mServer.url();
    // The list of sent messages is cleared, so the GameDeleteArchive check sees only messages from
    // this test.
    UnityPlayer.sentMessages().clear();
    mApi = App.getInstance().getComponent().apiService();
    // Registering lets onOfferEvent receive offer requests. tearDown unregisters it, so no later
    // test's events land here.
    EventBus.getDefault().register(this);
  }

  @After public void tearDown() {
    EventBus.getDefault().unregister(this);
    // close takes each controller through to destroy, so no screen stays alive into the next test.
    for (ActivityController<?> controller : mControllers) {
      controller.close();
    }
    mServer.stop();
  }

  @Subscribe public void onOfferEvent(OfferEvent event) {
    mOffers.add(event.getType());
  }

  @Test public void showsBalancesAndCopiesTheInviteCode() throws Exception {
    LoginResponse user = signIn("fb-user");
    // Claims a level 3 challenge reward so the balance the screen loads is the 0.30 checked below.
    mApi.levelChallengeReward(3).blockingGet();
    GameOptionsActivity activity = launch(new Intent());
    View screen = activity.findFragment(GameOptionsFragment.class).requireView();

    // The balances and the code arrive from the server after launch, so the test waits for both
    // instead of reading them at once.
    waitFor(() -> text(screen, R.id.cash_balance).equals("0.30") && text(screen, R.id.copy_code).contains("EVZ"));
    assertEquals("0", text(screen, R.id.joy_balance));
    screen.findViewById(R.id.copy_code).performClick();
    // The copied text is EVZ followed by the uid; for example, uid 100001 gives EVZ100001.
    assertEquals("EVZ" + user.user.uid, clipboard().getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals(View.VISIBLE, screen.findViewById(R.id.invite_code).getVisibility());
  }

  @Test public void guestHasNoCodeToCopy() throws Exception {
    GameOptionsActivity activity = launch(new Intent());
    activity.findFragment(GameOptionsFragment.class).requireView().findViewById(R.id.copy_code).performClick();
    // With no signed-in user, a tap leaves the clipboard without a primary clip.
    assertFalse(clipboard().hasPrimaryClip());
  }

  @Test public void eachRowOpensItsPageOrAsksForItsOfferWall() throws Exception {
    // Each clickRow call builds a fresh options screen, taps one row and returns the page that row
    // started.
    assertEquals(WebViewActivity.class.getName(), clickRow(R.id.withdraw).getComponent().getClassName());
    assertTrue(clickRow(R.id.joy_spin).getStringExtra("url").endsWith("/gp/wheel"));
    assertTrue(clickRow(R.id.scratch_card).getStringExtra("url").endsWith("/scratch"));
    assertEquals(zendesk.support.guide.HelpCenterActivity.class.getName(), clickRow(R.id.customer).getComponent().getClassName());
    Intent invite = clickRow(R.id.invite_code);
    assertEquals(InviteActivity.class.getName(), invite.getComponent().getClassName());
    assertTrue(invite.getBooleanExtra("input_invite_code", false));
    assertFalse(invite.getBooleanExtra("can_skip", true));
    // The offer wall and survey rows start no activity. They post an OfferEvent instead, and the
    // final assertion checks those events in order.
    assertNull(clickRow(R.id.offer_wall));
    assertNull(clickRow(R.id.survey));
    assertEquals(Arrays.asList(OfferEvent.OfferType.OFFER_SLIDE_MENU, OfferEvent.OfferType.OFFER_TAPRESEARCH), mOffers);
  }

  @Test public void fiveAvatarTapsWithinTwoSecondsOpenGodView() throws Exception {
    View avatar = launch(new Intent()).findFragment(GameOptionsFragment.class).requireView().findViewById(R.id.avatar);
    // Four taps followed by a pause longer than two seconds must open nothing, so the count does
    // not carry over past the window.
    tap(avatar, 4);
    // 2100 ms is just past the two-second window, so the four earlier taps should no longer count.
    Thread.sleep(2100);
    assertTrue(startedActivities().isEmpty());

    tap(avatar, 5);
    // Five taps in quick succession open the debug screen.
    assertTrue(startedActivities().contains(GodViewActivity.class.getName()));
  }

  @Test public void guestLoginButtonReturnsLoginBindAndTheGameOpensTheLoginDialog() throws Exception {
    // The game starts the options screen for result, so the options result can be fed back to the
    // game below.
    UnityMatchGameActivity game = launchGame();
    ShadowActivity.IntentForResult options = openOptions(game);
    GameOptionsActivity activity = launch(options.intent);
    activity.findFragment(GameOptionsFragment.class).requireView().findViewById(R.id.loginButton).performClick();

    assertTrue(activity.isFinishing());
    // The type extra tells the game why the options screen closed. The 0 fallback only shows up if
    // the extra is missing.
    assertEquals(GameOptionsFragment.LOGIN_BIND, shadowOf(activity).getResultIntent().getIntExtra("type", 0));
    // Robolectric does not pass results between activities built separately, so the game is handed
    // the options result by hand.
    shadowOf(game).receiveResult(options.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    shadowOf(Looper.getMainLooper()).idle();
    // The game shows LoginDialog under its class-name tag once it has handled the result.
    assertNotNull(game.getSupportFragmentManager().findFragmentByTag(LoginDialog.class.getName()));
  }

  @Test public void logoutClearsTheUserAndTheGameAsksForLoginAgain() throws Exception {
    signIn("fb-user");
    // A current Facebook token is set so the test can see that logout clears it.
    AccessToken.setCurrentAccessToken(new AccessToken("fb-user", FacebookSdk.getApplicationId(), "id-fb-user",
        null, null, null, null, null, null, null));
    // A saved lucky bag progress of 3 must read 0 after logout, which shows the local flags were
    // cleared.
    LocalPrefs.put("lucky_bag_progress", 3);
    UnityMatchGameActivity game = launchGame();
    GameOptionsActivity activity = confirmLogout(game);

    // Logout waits for the server, so the screen only finishes after the reply has been handled.
    waitFor(activity::isFinishing);
    assertEquals(GameOptionsFragment.LOGOUT, shadowOf(activity).getResultIntent().getIntExtra("type", 0));
    assertFalse(App.getInstance().isLoggedIn());
    assertEquals(0, LocalPrefs.get("lucky_bag_progress", 0));
    assertNull(AccessToken.getCurrentAccessToken());
    // The user row is removed asynchronously, so the test polls for it instead of reading once.
    waitFor(() -> App.getInstance().getComponent().userDao().getSelf() == null);
    // The game is told to delete its save by a message whose second element is GameDeleteArchive.
    assertTrue(UnityPlayer.sentMessages().stream().anyMatch(message -> message[1].equals("GameDeleteArchive")));
    // The game, stopped under the options screen, comes back with the login fragment.
    mControllers.get(0).restart().resume();
    assertNotNull(game.findFragment(LoginFragment.class));
  }

  @Test public void failedLogoutKeepsTheScreenAndTheUser() throws Exception {
    signIn("fb-user");
    UnityMatchGameActivity game = launchGame();
    // With the server stopped, the logout request fails.
    mServer.stop();
    GameOptionsActivity activity = confirmLogout(game);

    // The failure shows up as a toast, and the screen and the signed-in state stay as they were.
    waitFor(() -> ShadowToast.getLatestToast() != null);
    assertFalse(activity.isFinishing());
    assertTrue(App.getInstance().isLoggedIn());
    // The game never received a logout result, so it shows no login fragment.
    assertNull(game.findFragment(LoginFragment.class));
  }

  /** Opens the options from the game, which pauses and stops under them, taps log out and confirms in the exit dialog. */
  private GameOptionsActivity confirmLogout(UnityMatchGameActivity game) throws Exception {
    Intent options = openOptions(game).intent;
    // The game is paused before the options screen is built and stopped after it, the order
    // Android uses when one activity covers another.
    mControllers.get(0).pause();
    GameOptionsActivity activity = launch(options);
    mControllers.get(0).stop();
    GameOptionsFragment fragment = activity.findFragment(GameOptionsFragment.class);
    // For a signed-in user the same login button acts as log out and opens a confirm dialog.
    fragment.requireView().findViewById(R.id.loginButton).performClick();
    // The dialog is added through a fragment transaction, so the looper is idled before the dialog
    // can be found by its tag.
    shadowOf(Looper.getMainLooper()).idle();
    UnityExitDialog dialog = (UnityExitDialog) fragment.getChildFragmentManager().findFragmentByTag(UnityExitDialog.class.getName());
    // Tapping ok starts the logout request, and callers wait for its outcome.
    dialog.requireView().findViewById(R.id.ok).performClick();
    return activity;
  }

  private static ShadowActivity.IntentForResult openOptions(UnityMatchGameActivity game) {
    // The game handles this scheme link by starting the options screen for result, and the shadow
    // records that start.
    game.gameOpenAppPage("matchthree://slide_menu");
    return shadowOf(game).getNextStartedActivityForResult();
  }

  /** The intent of the page the row opened (null for none), after the screen closed. */
  private Intent clickRow(int row) throws Exception {
    // Drains any earlier starts, so the intent returned below is the one this row started.
    startedActivities();
    GameOptionsActivity activity = launch(new Intent());
    activity.findFragment(GameOptionsFragment.class).requireView().findViewById(row).performClick();
    // Every row closes the options screen, whether or not it opens a page.
    assertTrue(activity.isFinishing());
    // Idled so that starts posted after the click are recorded before the intent is read.
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  private LoginResponse signIn(String token) {
    LoginResponse login = mApi.loginWithFacebook(token).blockingGet();
    App.getInstance().login(login.token, login.user);
    return login;
  }

  private UnityMatchGameActivity launchGame() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    ActivityController<UnityMatchGameActivity> controller = Robolectric.buildActivity(UnityMatchGameActivity.class,
        context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
    mControllers.add(controller);
    // Idled so that work the game posts during setup finishes before the test goes on.
    shadowOf(Looper.getMainLooper()).idle();
    return controller.get();
  }

  private GameOptionsActivity launch(Intent intent) throws Exception {
    ActivityController<GameOptionsActivity> controller = Robolectric.buildActivity(GameOptionsActivity.class, intent).setup();
    mControllers.add(controller);
    // Idled so the fragment's posted work has run before callers look up its view.
    shadowOf(Looper.getMainLooper()).idle();
    return controller.get();
  }

  private static void tap(View view, int times) {
    for (int i = 0; i < times; i++) {
      view.performClick();
    }
  }

  private static String text(View screen, int id) {
    return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
  }

  private static ClipboardManager clipboard() {
    return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
  }

  /** The classes of the activities started since the last call. */
  private static List<String> startedActivities() {
    shadowOf(Looper.getMainLooper()).idle();
    List<String> started = new ArrayList<>();
    // getNextStartedActivity removes one intent per call and returns null when none are left, so
    // this loop empties the list.
    for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
      started.add(intent.getComponent().getClassName());
    }
    return started;
  }

  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    // Polls up to 500 times at 10 ms, about 5 seconds, and idles the main looper each round so
    // replies posted there get handled. If the condition is still false at the end, the final
    // assert fails.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }
}
