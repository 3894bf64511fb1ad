/*
 * Runs the match-three activity under Robolectric against a local GameServer, signs in a new user
 * through the activity, then feeds it Unity's level callbacks to check reward dialogs, milestone
 * events, countdowns, interstitials and video credits. RxJava's computation scheduler is swapped
 * for a TestScheduler, so a dialog's countdown moves only when a test advances mClock. Setup ends
 * with the newbie gift bag dialog in mGiftBag, and every test begins by closing or opening it.
 * Branch events are counted by reading Branch's request queue through reflection. Joy credits are
 * awaited by posting RefreshJoyEvent again and again.
 */
package com.evlaza.unitygame.controller.unity_match_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.common.utils.model.LocalPrefs;
import com.evlaza.common.widget.events.LoginSuccessEvent;
import com.evlaza.match3.R;
import com.evlaza.model.ad.types.RewardInfo;
import com.evlaza.model.plugin_game.types.GameLevelReward;
import com.evlaza.model.plugin_game.types.GameProgressRewardData;
import com.evlaza.server.GameServer;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.app.config.AppConfig;
import com.evlaza.unitygame.base.ReceiveRewardDialog;
import com.evlaza.unitygame.controller.unity_match_game.fragment.GameGiftBagDialog;
import com.evlaza.unitygame.controller.unity_match_game.fragment.RateUsDialog;
import com.evlaza.unitygame.controller.unity_match_game.fragment.UnityRewardDialog;
import com.evlaza.unitygame.controller.unity_match_game.viewmodel.UnityMatchGameViewModel;
import com.evlaza.unitygame.utils.events.RefreshJoyEvent;
import com.unity3d.player.UnityPlayer;

import io.branch.referral.ServerRequest;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The game started from the launcher with the server stand-in, a new user logged
 * in (which offers the newbie gift bag), then Unity's level calls.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelFlowTest {
  /**
   * Label and tip view ids of the five slots in a reward dialog's level window, in slot order,
   * read by assertWindow.
   */
  private static final int[] LABELS = { R.id.level_label_1, R.id.level_label_2, R.id.level_label_3, R.id.level_label_4, R.id.level_label_5 };
  private static final int[] TIPS = { R.id.reward_1_tip, R.id.reward_2_tip, R.id.reward_3_tip, R.id.reward_4_tip, R.id.reward_5_tip };
  /**
   * Computation timers run only when a test calls triggerActions or advanceTimeBy on this
   * scheduler.
   */
  private final TestScheduler mClock = new TestScheduler();
  private GameServer mServer;
  private UnityMatchGameActivity mActivity;
  private UnityMatchGameViewModel mViewModel;
  /**
   * The gift bag dialog that the new user's login offers.
   */
  private Fragment mGiftBag;

  @Before public void startGame() throws IOException {
    mServer = new GameServer(0).start();
    AppConfig.baseUrl = mServer.url();
    // Installed before the activity is built so that every countdown it schedules uses mClock;
    // undone in stopGame.
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> mClock);
    Context app = RuntimeEnvironment.getApplication();
    mActivity = Robolectric.buildActivity(UnityMatchGameActivity.class,
        app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    // The activity as owner gives back the instance the activity itself uses.
    mViewModel = new ViewModelProvider(mActivity, App.getInstance().getViewModelFactory()).get(UnityMatchGameViewModel.class);
    // Signs in through the activity so its login handling runs; for this new user that shows the
    // gift bag.
    mActivity.loginWithFacebook("facebook-token", false, null);
    mGiftBag = await(GameGiftBagDialog.class, null);
    // Tests also start only once the view model's mLuckyPlay reads true.
    waitFor(mViewModel.mLuckyPlay::get);
  }

  /** The bus outlives the test's App: this test's screen and view model leave it. */
  @After public void stopGame() {
    EventBus.getDefault().unregister(mActivity);
    EventBus.getDefault().unregister(mViewModel);
    // Restores the default schedulers so mClock does not carry over to later tests.
    RxJavaPlugins.reset();
    mServer.stop();
  }

  /** Milestones fire once, a chest level opens the gift bag, the others the five-level window. */
  @Test public void completedLevelsFireMilestonesOnceAndShowTheirWindow() throws ReflectiveOperationException {
    // Closing the gift bag without opening it.
    click(mGiftBag, R.id.close);
    // Level 1 adds one complete_level_1 event, and its dialog's window starts at level 0 with slot
    // 1 current.
    assertEquals(1, milestones("complete_level_1", 1));
    Fragment dialog = await(UnityRewardDialog.class, null);
    assertWindow(dialog, 0, 1);
    // Completing level 1 again adds no second event, and the new dialog's window has no current
    // slot.
    assertEquals(0, milestones("complete_level_1", 1));
    dialog = await(UnityRewardDialog.class, dialog);
    assertWindow(dialog, 0, -1);
    // Level 2 stays in the window that starts at 0, with slot 2 current.
    dialog = complete(2, dialog);
    assertWindow(dialog, 0, 2);
    // Level 5 fires its milestone once; await with mGiftBag as previous insists on a new gift bag,
    // which is opened here.
    assertEquals(1, milestones("complete_level_5", 5));
    click(await(GameGiftBagDialog.class, mGiftBag), R.id.open);
    dialog = await(UnityRewardDialog.class, dialog);
    // Windows now start at 4, so level 5 is slot 1, level 6 slot 2 and level 8 slot 4.
    assertWindow(dialog, 4, 1);
    dialog = complete(6, dialog);
    assertWindow(dialog, 4, 2);
    assertWindow(complete(8, dialog), 4, 4);
    // The highest finished level, 8, is stored in LocalPrefs.
    assertEquals(8, LocalPrefs.get("match_3_finished_max_level", 0));
  }

  /** Close counts 3-2-1; a won dialog's dismissal claims it, asks to rate at index 3 once, else interstitials every third. */
  @Test public void closeCountsDownThenDismissalClaimsRatesOrShowsInterstitial() throws ReflectiveOperationException {
    click(mGiftBag, R.id.close);
    // A null previous lets any reward dialog count.
    Fragment dialog = complete(2, null);
    // Runs the countdown's first emission. Each round then checks the label, checks that a click
    // while it counts keeps the dialog, and moves the clock one second.
    mClock.triggerActions();
    for (String tick : new String[] { "3", "2", "1" }) {
      idle();
      assertEquals(tick, text(dialog, R.id.close));
      click(dialog, R.id.close);
      assertTrue(dialog.isAdded());
      mClock.advanceTimeBy(1, TimeUnit.SECONDS);
    }
    // Once the count ends, closing claims the level-2 reward with no interstitial: the cash icon
    // stays gone and joy reaches 22.
    assertEquals(0, dismiss(dialog));
    assertEquals(View.GONE, mActivity.findViewById(R.id.cash_icon).getVisibility());
    waitFor(() -> mViewModel.mJoyBalance.get() == 22);
    assertFalse(dialog.isAdded());
    // joy_icon is not in the activity's view tree at all, so findViewById returns null.
    assertNull(mActivity.findViewById(R.id.joy_icon));

    // Level 3's dismissal shows no interstitial, brings up the cash icon and the rate dialog, and
    // Later dismisses that dialog.
    assertEquals(0, dismiss(dialog = complete(3, dialog)));
    assertEquals(View.VISIBLE, mActivity.findViewById(R.id.cash_icon).getVisibility());
    click(await(RateUsDialog.class, null), R.id.later);
    // A second level-3 dismissal must not bring the rate dialog back.
    assertEquals(0, dismiss(dialog = complete(3, dialog)));
    idle();
    assertNull(mActivity.getSupportFragmentManager().findFragmentByTag(RateUsDialog.class.getName()));
    // Level 4's dismissal shows exactly one interstitial.
    assertEquals(1, dismiss(complete(4, dialog)));
  }

  /** The video credits joy 1..20 as it is, other rewards 50 and a miss 20; exit opens the miss dialog. */
  @Test public void videoCreditsTheRuleAmountAndExitOpensTheMissDialog() {
    click(mGiftBag, R.id.close);
    Fragment dialog = complete(2, null);
    // The video on the level-2 dialog adds 50, so joy goes from 22 to 72.
    click(dialog, R.id.ad_reward);
    awaitJoy(22 + 50);

    // Exiting level 4 shows the miss dialog, with a window at 0 and no current slot; its video
    // adds 20, so 72 becomes 92.
    mActivity.gameExitLevel(4);
    dialog = await(UnityRewardDialog.class, dialog);
    assertEquals(mActivity.getString(R.string.text_miss), text(dialog, R.id.title));
    assertWindow(dialog, 0, -1);
    click(dialog, R.id.ad_reward);
    awaitJoy(72 + 20);

    // Builds a reward dialog through its ARouter path with a joy reward of 15 and three level
    // rewards at index 2, then shows it directly.
    mActivity.showDialog((UnityRewardDialog) ARouter.getInstance().build("/plugin_float/unity_reward_fragment")
        .withParcelable("reward_info", RewardInfo.rewardJoy(15))
        .withParcelable("game_progress_data", GameProgressRewardData.create(null,
            Arrays.asList(new GameLevelReward(), new GameLevelReward(), new GameLevelReward()), 2))
        .withString("source", "unity_game_finish_level")
        .navigation());
    dialog = await(UnityRewardDialog.class, dialog);
    // With three rewards, slot 3's container shows while slot 4's is INVISIBLE, and index 2 lights
    // reward_3's tip.
    assertEquals(View.VISIBLE, ((View) dialog.requireView().findViewById(R.id.reward_3).getParent()).getVisibility());
    assertEquals(View.INVISIBLE, ((View) dialog.requireView().findViewById(R.id.reward_4).getParent()).getVisibility());
    assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.reward_3_tip).getVisibility());
    // A joy reward of 15 is credited as it is, taking 92 to 107.
    click(dialog, R.id.ad_reward);
    awaitJoy(92 + 15);
  }

  /** The newbie gift once, 23509 marks it taken; level -1 shows the screen reward and its video. */
  @Test public void newbieGiftOnceAndSpecialLevelScreenReward() {
    // Opening the gift bag gives the newbie gift dialog, whose button reads OK and whose tap
    // closes it.
    click(mGiftBag, R.id.open);
    Fragment dialog = await(UnityRewardDialog.class, null);
    assertEquals(mActivity.getString(R.string.unity_newb_gift), text(dialog, R.id.title));
    assertEquals(mActivity.getString(R.string.text_ok), text(dialog, R.id.ad_reward_button));
    click(dialog, R.id.ad_reward);
    assertFalse(dialog.isAdded());

    // Clears the taken flag and asks for the newbie reward again; the wait passes once the app
    // sets the flag back.
    LocalPrefs.put("unity_game_newb_reward_obtain", false);
    mActivity.getNewbieReward();
    waitFor(() -> LocalPrefs.get("unity_game_newb_reward_obtain", false));
    // With the flag set, a later LoginSuccessEvent must not offer the gift bag again.
    EventBus.getDefault().post(new LoginSuccessEvent());
    idle();
    assertNull(mActivity.getSupportFragmentManager().findFragmentByTag(GameGiftBagDialog.class.getName()));

    // Level -1 shows a ReceiveRewardDialog of 150, and its video brings joy to 150 + 150 = 300.
    mActivity.gameCompleteLevel(-1);
    dialog = await(ReceiveRewardDialog.class, null);
    assertEquals("150", text(dialog, R.id.reward_amount));
    click(dialog, R.id.video);
    awaitJoy(150 + 150);

    // Collecting the next one reads the balances again, for the game and Unity.
    mActivity.gameInitCompleted();
    // Collecting a second level -1 reward adds 150 more, giving 450.
    mActivity.gameCompleteLevel(-1);
    click(await(ReceiveRewardDialog.class, dialog), R.id.collect);
    waitFor(() -> mViewModel.mJoyBalance.get() == 450);
    // Entry 1 of each recorded message is matched against the method name and entry 2 is searched
    // for the joy field.
    assertTrue(UnityPlayer.sentMessages().stream()
        .anyMatch(message -> message[1].equals("NativeSetUserInfo") && message[2].contains("\"joy\":\"450\"")));
  }

  /**
   * Completes the level and returns the next reward dialog other than previous.
   */
  private Fragment complete(int level, Fragment previous) {
    mActivity.gameCompleteLevel(level);
    return await(UnityRewardDialog.class, previous);
  }

  /**
   * Closes the dialog once its countdown has ended; the claimed reward shows until the looper runs.
   * Returns how many interstitials the dismissal showed.
   */
  private int dismiss(Fragment dialog) throws ReflectiveOperationException {
    // Three seconds cover the 3-2-1 countdown, so the click dismisses the dialog instead of only
    // counting.
    mClock.advanceTimeBy(3, TimeUnit.SECONDS);
    idle();
    // Taking the count before and after the click leaves out INTERSTITIAL events already queued.
    int before = branchEvents("INTERSTITIAL");
    dialog.requireView().findViewById(R.id.close).performClick();
    return branchEvents("INTERSTITIAL") - before;
  }

  /** How many of the named events completing the level adds to Branch's queue of requests to send. */
  private int milestones(String event, int level) throws ReflectiveOperationException {
    // Counts before and after completing the level, so earlier queued events do not count.
    int before = branchEvents(event);
    mActivity.gameCompleteLevel(level);
    return branchEvents(event) - before;
  }

  /** The window's first level id and the slot whose tip marks the current level (-1: none). */
  private static void assertWindow(Fragment dialog, int first, int current) {
    // Label i must read first + i, and only slot current's tip is visible, so -1 matches no slot.
    for (int i = 0; i < 5; i++) {
      assertEquals(String.valueOf(first + i), text(dialog, LABELS[i]));
      assertEquals(i == current, dialog.requireView().findViewById(TIPS[i]).getVisibility() == View.VISIBLE);
    }
  }

  /** How many of the named event wait in Branch's queue of requests to send (which it may drop later). */
  @SuppressWarnings("unchecked")
  private static int branchEvents(String name) throws ReflectiveOperationException {
    // ServerRequestQueue and its queue field are reached through reflection; getInstance is
    // static, hence the null target.
    Method instance = Class.forName("io.branch.referral.ServerRequestQueue").getMethod("getInstance", Context.class);
    instance.setAccessible(true);
    Object queue = instance.invoke(null, App.getInstance());
    Field requests = queue.getClass().getDeclaredField("queue");
    requests.setAccessible(true);
    int count = 0;
    for (ServerRequest request : (List<ServerRequest>) requests.get(queue)) {
      // Matches on the name field in each request's post body.
      if (name.equals(request.getPost().optString("name"))) {
        count++;
      }
    }
    return count;
  }

  /**
   * Has the app read the joy balance again until the video's credit shows. The credit's own refresh
   * is posted from a network thread, which a bus that outlived an earlier test may not deliver.
   */
  private void awaitJoy(long joy) {
    // Each round posts RefreshJoyEvent from the test thread and pauses 50 ms so the read can come
    // back before the check.
    waitFor(() -> {
      EventBus.getDefault().post(new RefreshJoyEvent());
      LockSupport.parkNanos(50_000_000L);
      return mViewModel.mJoyBalance.get() == joy;
    });
  }

  /**
   * Same check as GameExtrasTest's await, but returns the fragment cast to the requested type.
   */
  private <T extends Fragment> T await(Class<T> type, Fragment previous) {
    waitFor(() -> {
      Fragment shown = mActivity.getSupportFragmentManager().findFragmentByTag(type.getName());
      return shown != null && shown != previous && shown.getView() != null;
    });
    return type.cast(mActivity.getSupportFragmentManager().findFragmentByTag(type.getName()));
  }

  private static String text(Fragment dialog, int id) {
    return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
  }

  private static void click(Fragment dialog, int id) {
    dialog.requireView().findViewById(id).performClick();
    idle();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper until the server's answers have arrived. */
  private static void waitFor(BooleanSupplier condition) {
    // Ten-second deadline; the condition is tested first, so one that already holds returns
    // without idling.
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      idle();
      // A 10 ms pause between idles gives the network threads time to answer.
      LockSupport.parkNanos(10_000_000L);
    }
  }
}
