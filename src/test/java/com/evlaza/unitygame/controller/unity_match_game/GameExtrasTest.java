/*
 * Drives the match-three game activity under Robolectric against a local GameServer, with a user
 * logged in through the API before the activity starts, and checks the lucky bag, the big bonus
 * dialog, the rate-us dialog and the daily slot. Setup points AppConfig.baseUrl at a fresh server,
 * so requests from both the test and the app reach it. Server answers arrive off the main thread,
 * so waitFor alternates short sleeps with idling the main looper. await builds on waitFor to find
 * a dialog by its class-name tag once it has a view. Tests write LocalPrefs directly to put the
 * bag into a given state before a tap.
 */
package com.evlaza.unitygame.controller.unity_match_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.evlaza.common.utils.model.LocalPrefs;
import com.evlaza.common.widget.customview.LuckyBagView;
import com.evlaza.common.widget.events.CashAutoRefreshEvent;
import com.evlaza.common.widget.events.LogoutEvent;
import com.evlaza.match3.R;
import com.evlaza.model.ad.types.RewardInfo;
import com.evlaza.server.GameServer;
import com.evlaza.unitygame.api.ApiService;
import com.evlaza.unitygame.api.types.Balance;
import com.evlaza.unitygame.api.types.LoginResponse;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.app.config.AppConfig;
import com.evlaza.unitygame.base.ReceiveRewardDialog;
import com.evlaza.unitygame.controller.slot.SlotActivity;
import com.evlaza.unitygame.controller.slot.fragment.SlotFragment;
import com.evlaza.unitygame.controller.slot.fragment.SlotRewardDialog;
import com.evlaza.unitygame.controller.unity_match_game.fragment.BigBonusDialog;
import com.evlaza.unitygame.controller.unity_match_game.fragment.LuckyBagDialog;
import com.evlaza.unitygame.controller.unity_match_game.fragment.LuckyBagRuleDialog;
import com.evlaza.unitygame.controller.unity_match_game.fragment.RateUsDialog;
import com.evlaza.unitygame.controller.unity_match_game.viewmodel.UnityMatchGameViewModel;
import com.evlaza.unitygame.utils.BalanceFormatter;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A signed-in user's game, started from the launcher with the server stand-in:
 * the lucky bag, the big bonus, rate us and the daily lucky slot.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExtrasTest {
  /**
   * Started on a free port for each test and stopped in stopGame; the failure test stops it early
   * so the bag's request fails.
   */
  private GameServer mServer;
  private ApiService mApi;
  private ActivityController<UnityMatchGameActivity> mGame;
  private UnityMatchGameActivity mActivity;
  /**
   * The lucky bag widget among the children of R.id.parent, kept once setup has found it.
   */
  private LuckyBagView mBag;

  /**
   * Logs in through the API before the activity is built, so the activity starts with a signed-in
   * user.
   */
  @Before public void startSignedInGame() throws IOException {
    mServer = new GameServer(0).start();
    // Set before the ApiService is fetched and the activity is built, so their requests go to this
    // server.
    AppConfig.baseUrl = mServer.url();
    mApi = App.getInstance().getComponent().apiService();
    LoginResponse login = mApi.loginWithFacebook("facebook-token").blockingGet();
    // Stores the token and user in App as a sign-in would, before the activity reads them.
    App.getInstance().login(login.token, login.user);
    Context app = RuntimeEnvironment.getApplication();
    // The launcher's intent, so the activity starts as it does on app launch; setup() takes it
    // through create, start and resume.
    mGame = Robolectric.buildActivity(UnityMatchGameActivity.class,
        app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    mActivity = mGame.get();
    // The bag view is not there right after setup, so waitFor polls luckyBag() and keeps the
    // result in mBag.
    waitFor(() -> (mBag = luckyBag()) != null);
  }

  /** The screens leave the bus, which the next test's App shares. */
  @After public void stopGame() {
    mGame.destroy();
    mServer.stop();
  }

  @Test public void luckyBagShowsTheRuleThenAJoyRewardThenACashBagKeptUntilOpened() {
    // With no progress saved, the tap shows the rule dialog, and its text must name the bag's
    // maximum progress.
    mBag.performClick();
    assertTrue(text(await(LuckyBagRuleDialog.class, null), R.id.rule).contains(String.valueOf(mBag.getMMaxProgress())));

    // Full progress makes the next tap pay out instead: this first full bag gives a joy reward and
    // resets the progress.
    LocalPrefs.put("lucky_bag_progress", mBag.getMMaxProgress());
    mBag.performClick();
    Fragment joy = await(ReceiveRewardDialog.class, null);
    // The default of -1 lets a missing key fail here instead of passing as 0.
    assertEquals(0, LocalPrefs.get("lucky_bag_progress", -1));

    // A second full bag gives a cash bag, whose id is stored under lucky_bag_id until the bag is
    // opened.
    LocalPrefs.put("lucky_bag_progress", mBag.getMMaxProgress());
    mBag.performClick();
    Fragment bag = await(LuckyBagDialog.class, null);
    // 0 is the default for no bag, so a non-zero id shows that one was stored.
    int id = LocalPrefs.get("lucky_bag_id", 0);
    assertTrue(id != 0);
    // Closing without opening keeps the id, so the next tap shows that bag again; passing the old
    // fragment makes await wait for a new instance.
    click(bag, R.id.close);
    mBag.performClick();
    bag = await(LuckyBagDialog.class, bag);
    assertEquals(id, LocalPrefs.get("lucky_bag_id", 0));

    // Opening clears the stored id; the -1 default again tells a missing key apart from 0.
    click(bag, R.id.open);
    assertEquals(0, LocalPrefs.get("lucky_bag_id", -1));
    // The earlier joy dialog is passed so that only a new reward dialog counts.
    await(ReceiveRewardDialog.class, joy);
    // The cash in the reward dialog's arguments must equal the cash balance the server now
    // reports.
    assertEquals(mApi.balance().blockingGet().cash, ((RewardInfo) shown(ReceiveRewardDialog.class)
        .requireArguments().getParcelable("reward_info")).rewardCash());
  }

  @Test public void failedReceiveEnablesTheBagAgainAndALoggedOutTapDoesNothing() {
    LocalPrefs.put("lucky_bag_progress", mBag.getMMaxProgress());
    // With the server down, the receive request for the full bag fails.
    mServer.stop();
    mBag.performClick();
    // The bag is disabled while the request runs, is enabled again once it fails, and no reward
    // dialog appears.
    assertFalse(mBag.isEnabled());
    waitFor(mBag::isEnabled);
    assertNull(shown(ReceiveRewardDialog.class));

    // After LogoutEvent, a tap must not even show the rule dialog; idle() first runs whatever the
    // tap posted.
    EventBus.getDefault().post(new LogoutEvent());
    mBag.performClick();
    idle();
    assertNull(shown(LuckyBagRuleDialog.class));
  }

  @Test public void bigBonusOpensAndCloses() {
    // Claims the level-3 challenge reward on the server; CashAutoRefreshEvent then makes the view
    // model read cash again until it holds 30.
    mApi.levelChallengeReward(3).blockingGet();
    EventBus.getDefault().post(new CashAutoRefreshEvent());
    waitFor(() -> viewModel().mCashObservable.get() == 30);
    mActivity.findViewById(R.id.big_bonus).performClick();
    Fragment dialog = await(BigBonusDialog.class, null);
    assertTrue(text(dialog, R.id.desc).contains("110") && text(dialog, R.id.desc).contains("0.30"));
    click(dialog, R.id.close);
    // click() idles the looper, so the dismissal has finished by this check.
    assertFalse(dialog.isAdded());
  }

  @Test public void rateOpensTheStoreAndIsNotAskedAgain() {
    // Unity asking to open the rate link brings up the rate dialog.
    mActivity.gameOpenAppPage("matchthree://rate_app");
    click(await(RateUsDialog.class, null), R.id.rate);
    // Rating starts a store intent for this package and records has_show_rate_dialog, which keeps
    // the dialog from being offered again.
    assertEquals("market://details?id=com.evlaza.match3", nextStarted().getDataString());
    assertTrue(LocalPrefs.get("has_show_rate_dialog", false));
    assertNull(shown(RateUsDialog.class));
  }

  @Test public void dailySlotOpensOnceAndItsSpinShowsTheRewardUntilLogout() {
    // Setup may already have started activities; clearing them leaves nextStarted only what
    // gameInitCompleted starts.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    mActivity.gameInitCompleted();
    Intent slot = nextStarted();
    assertEquals(SlotActivity.class.getName(), slot.getComponent().getClassName());
    // A second init completion must start nothing, so the slot opens once.
    mActivity.gameInitCompleted();
    assertNull(nextStarted());

    // Runs the slot activity with the same intent the game started.
    ActivityController<SlotActivity> controller = Robolectric.buildActivity(SlotActivity.class, slot).setup();
    SlotActivity activity = controller.get();
    activity.findViewById(R.id.spin).performClick();
    // The reward dialog lives in SlotFragment's child fragment manager, so the overload that takes
    // a manager is used.
    Fragment reward = await(activity.findFragment(SlotFragment.class).getChildFragmentManager(), SlotRewardDialog.class, null);
    Balance balance = mApi.balance().blockingGet();
    // Cash, when there is any, shows as a dollar sign plus formatCash; otherwise formatJoy of the
    // joy. Both come from the server's balance after the spin.
    assertEquals(balance.cash > 0 ? "$" + BalanceFormatter.formatCash(balance.cash) : BalanceFormatter.formatJoy(balance.joy),
        text(reward, R.id.reward_amount));
    click(reward, R.id.button);
    // Tapping the button hands the balance back to the game, whose view model must then match the
    // server's cash and joy.
    waitFor(() -> viewModel().mCashObservable.get() == balance.cash && viewModel().mJoyBalance.get() == balance.joy);

    // Logout finishes the slot activity; destroying its controller takes it off the bus as well.
    EventBus.getDefault().post(new LogoutEvent());
    assertTrue(activity.isFinishing());
    controller.destroy();
  }

  /**
   * The activity as owner gives back the instance the activity already holds, not a new view
   * model.
   */
  private UnityMatchGameViewModel viewModel() {
    return new ViewModelProvider(mActivity).get(UnityMatchGameViewModel.class);
  }

  /**
   * The first LuckyBagView among the direct children of R.id.parent, or null while none has been
   * added.
   */
  private LuckyBagView luckyBag() {
    ViewGroup parent = mActivity.findViewById(R.id.parent);
    for (int i = 0; i < parent.getChildCount(); i++) {
      if (parent.getChildAt(i) instanceof LuckyBagView) {
        return (LuckyBagView) parent.getChildAt(i);
      }
    }
    return null;
  }

  /**
   * Dialogs are tagged with their class name; this returns null when none of that type is in the
   * activity's manager.
   */
  private Fragment shown(Class<? extends Fragment> type) {
    return mActivity.getSupportFragmentManager().findFragmentByTag(type.getName());
  }

  private Fragment await(Class<? extends Fragment> type, Fragment previous) {
    return await(mActivity.getSupportFragmentManager(), type, previous);
  }

  /** The dialog of that type the manager shows once it has its view, other than previous. */
  private static Fragment await(FragmentManager manager, Class<? extends Fragment> type, Fragment previous) {
    // Requiring a view lets text() and click() call requireView on the result.
    waitFor(() -> {
      Fragment shown = manager.findFragmentByTag(type.getName());
      return shown != null && shown != previous && shown.getView() != null;
    });
    // Looked up again because the lambda can only report true or false.
    return manager.findFragmentByTag(type.getName());
  }

  /**
   * Takes the next intent the application recorded as started; null once none are left.
   */
  private static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /**
   * Fails if the fragment has no view or the id is not a TextView.
   */
  private static String text(Fragment fragment, int id) {
    return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
  }

  /**
   * Idles after the click so that work the click posts to the main looper has run before the
   * caller checks.
   */
  private static void click(Fragment fragment, int id) {
    fragment.requireView().findViewById(id).performClick();
    idle();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper until done holds, while the server's answers come in. */
  private static void waitFor(BooleanSupplier done) {
    // At most 500 rounds of 10 ms, about five seconds; the condition is tested first, so one that
    // already holds returns at once.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        // An interrupt fails the test instead of being swallowed.
        throw new AssertionError(e);
      }
      idle();
    }
    // Checked once more because the loop also ends at the round limit.
    assertTrue(done.getAsBoolean());
  }
}
