/*
 * Tests entering a friend's invite code on the screen reached from the options row. setUp starts a
 * fresh server, creates a friend account and then signs in a second account. It then opens the
 * options screen, taps the invite row and builds InviteActivity from the intent that tap started.
 * A code is submitted by typing into invite_code and tapping float_button. Each test then waits
 * for one of two outcomes: the screen finishes and the row hides, or the server's refusal toast
 * appears.
 */
package com.evlaza.unitygame.controller.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.evlaza.match3.R;
import com.evlaza.server.GameServer;
import com.evlaza.unitygame.api.ApiService;
import com.evlaza.unitygame.api.types.LoginResponse;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.app.config.AppConfig;
import com.evlaza.unitygame.controller.game_options.GameOptionsActivity;
import com.evlaza.unitygame.controller.game_options.fragment.GameOptionsFragment;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Entering a friend's invite code from the options screen. */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {
  private GameServer mServer;
  private ActivityController<GameOptionsActivity> mOptions;
  private ActivityController<InviteActivity> mInvite;
  /**
   * Kept from the options screen so tests can see the row hide after a code is accepted, even
   * though that screen has closed.
   */
  private View mInviteRow;

  @Before public void setUp() throws Exception {
    mServer = new GameServer(0).start();
    AppConfig.baseUrl = mServer.url();
    ApiService api = App.getInstance().getComponent().apiService();
    // The friend account is created first, so its code EVZ100001 exists when the test submits it.
    api.loginWithGoogle("g-friend").blockingGet();
    LoginResponse user = api.loginWithGoogle("g-user").blockingGet();
    // Only the second account is signed in, so the code submitted always belongs to someone else.
    App.getInstance().login(user.token, user.user);
    mOptions = Robolectric.buildActivity(GameOptionsActivity.class, new Intent()).setup();
    mInviteRow = mOptions.get().findFragment(GameOptionsFragment.class).requireView().findViewById(R.id.invite_code);
    // The row opens the invite screen as the options screen closes.
    mInviteRow.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    mInvite = Robolectric.buildActivity(InviteActivity.class,
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
  }

  @After public void tearDown() {
    // The controllers are destroyed in the reverse order of their creation.
    mInvite.pause().stop().destroy();
    mOptions.pause().stop().destroy();
    mServer.stop();
  }

  @Test public void acceptedCodeClosesTheScreenAndHidesTheOptionsRow() throws Exception {
    // Reached from the options row, the screen hides skip, because that row sets can_skip to
    // false.
    assertEquals(View.GONE, mInvite.get().findViewById(R.id.skip).getVisibility());
    submit("EVZ100001");

    waitFor(mInvite.get()::isFinishing);
    // The accepted code hides the row on the options screen even though that screen has already
    // closed.
    assertEquals(View.GONE, mInviteRow.getVisibility());
  }

  @Test public void refusedCodeShowsTheServersMessageAndStays() throws Exception {
    submit("NOPE");

    waitFor(() -> "No such invite code".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(mInvite.get().isFinishing());
    // A refused code leaves the row visible so the user can try again.
    assertEquals(View.VISIBLE, mInviteRow.getVisibility());
  }

  @Test public void skipCloses() {
    // Built directly with can_skip set to true, unlike the screen from setUp, so skip is visible.
    InviteActivity activity = Robolectric.buildActivity(InviteActivity.class,
        new Intent().putExtra("input_invite_code", true).putExtra("can_skip", true)).setup().get();
    View skip = activity.findViewById(R.id.skip);
    assertEquals(View.VISIBLE, skip.getVisibility());
    skip.performClick();
    assertTrue(activity.isFinishing());
  }

  private void submit(String code) {
    ((EditText) mInvite.get().findViewById(R.id.invite_code)).setText(code);
    mInvite.get().findViewById(R.id.float_button).performClick();
  }

  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    // Polls every 10 ms for up to about 5 seconds, idling the main looper so replies are handled,
    // then asserts the condition.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }
}
