/*
 * Tests sign-in on the game activity under Robolectric. One path starts from the login screen
 * shown when nobody is signed in. The other starts from the login dialog that a relaunch asks for,
 * which binds an account to the user already signed in. The provider screens never run: the test
 * takes the intent the activity started for a result and hands back the result data the Facebook
 * or Google SDK returns, then waits for the app's calls to the local GameServer. Checks cover the
 * new user's gift bag, the known user's daily slot and held deep link, and the Unity archive
 * deletion when binding switches the account.
 */
package com.evlaza.unitygame.controller.unity_match_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.evlaza.common.widget.events.LoginSuccessEvent;
import com.evlaza.match3.R;
import com.evlaza.model.user.types.User;
import com.evlaza.server.GameServer;
import com.evlaza.unitygame.api.ApiService;
import com.evlaza.unitygame.api.types.LoginResponse;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.app.config.AppConfig;
import com.evlaza.unitygame.controller.slot.SlotActivity;
import com.evlaza.unitygame.controller.unity_match_game.fragment.GameGiftBagDialog;
import com.evlaza.unitygame.controller.unity_match_game.fragment.LoginDialog;
import com.evlaza.unitygame.controller.unity_match_game.fragment.LoginFragment;
import com.evlaza.unitygame.controller.web_view.WebViewActivity;
import com.evlaza.unitygame.utils.events.BranchLinkEvent;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
import org.robolectric.shadows.ShadowActivity;

/**
 * Sign-in from the login screen over the game and from the login dialog, with the
 * provider's answer standing in for its own sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
  private GameServer mServer;
  private ApiService mApi;
  private ActivityController<UnityMatchGameActivity> mController;
  private UnityMatchGameActivity mActivity;

  @Before public void setUp() throws Exception {
    mServer = new GameServer(0).start();
    AppConfig.baseUrl = mServer.url();
    // Messages left by earlier tests would make unityDataDeleted true, so the list is cleared.
    UnityPlayer.sentMessages().clear();
    mApi = App.getInstance().getComponent().apiService();
    Context context = RuntimeEnvironment.getApplication();
    mController = Robolectric.buildActivity(UnityMatchGameActivity.class,
        context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
    mActivity = mController.get();
    // With nobody signed in the activity shows LoginFragment, and tests start once it exists.
    waitFor(() -> mActivity.findFragment(LoginFragment.class) != null);
  }

  @After public void tearDown() {
    mController.pause().stop().destroy();
    mServer.stop();
  }

  @Test public void facebookLoginOfNewUserOffersGiftBagOnceAndNoDailySlot() throws Exception {
    // The click starts Facebook's activity for a result; facebookAnswers takes that intent and
    // returns a token for fb-new.
    mActivity.findFragment(LoginFragment.class).requireView().findViewById(R.id.facebook_login).performClick();
    facebookAnswers("fb-new");

    // The server login finishes off the main thread, so the test waits for App to report it.
    waitFor(App.getInstance()::isLoggedIn);
    assertEquals("fb-new", App.getInstance().getUser().getFacebook_id());
    assertNull(mActivity.findFragment(LoginFragment.class));
    // A new user gets one gift bag, and a later LoginSuccessEvent adds no second one.
    assertEquals(1, giftBags());
    EventBus.getDefault().post(new LoginSuccessEvent());
    assertEquals(1, giftBags());
    // A new user is not sent to the daily slot.
    assertFalse(startedActivities().contains(SlotActivity.class.getName()));
  }

  @Test public void googleLoginOfKnownUserOpensDailySlotOnceAndHeldDeepLink() throws Exception {
    // Signing in once through the API makes g-known an existing user before the sign-in on screen.
    mApi.loginWithGoogle("g-known").blockingGet();
    // Posted sticky so the link is held on the bus; it must not open WebViewActivity while nobody
    // is signed in.
    EventBus.getDefault().postSticky(new BranchLinkEvent("matchthree://joy_redeem", true));
    assertFalse(startedActivities().contains(WebViewActivity.class.getName()));

    mActivity.findFragment(LoginFragment.class).requireView().findViewById(R.id.google_login).performClick();
    googleAnswers("g-known");

    waitFor(App.getInstance()::isLoggedIn);
    assertNull(mActivity.findFragment(LoginFragment.class));
    // Init completion after sign-in starts the daily slot exactly once, along with the held link's
    // WebViewActivity.
    mActivity.gameInitCompleted();
    List<String> started = startedActivities();
    assertEquals(1, started.stream().filter(SlotActivity.class.getName()::equals).count());
    assertTrue(started.contains(WebViewActivity.class.getName()));
    assertEquals(0, giftBags());
  }

  @Test public void bindingWhenSignedInKeepsUserOrSwitchesToTheAccountsOwnerResettingUnity() throws Exception {
    // fb-a is signed in, while g-b already belongs to another user, owner.
    LoginResponse signedIn = mApi.loginWithFacebook("fb-a").blockingGet();
    App.getInstance().login(signedIn.token, signedIn.user);
    User owner = mApi.loginWithGoogle("g-b").blockingGet().user;

    // Binding an unused Google account keeps the uid, records the Google id and leaves Unity's
    // data alone.
    bindGoogle("g-a");
    assertEquals(signedIn.user.uid, App.getInstance().getUid());
    assertEquals("g-a", App.getInstance().getUser().getGoogle_id());
    assertFalse(unityDataDeleted());

    // Binding g-b, which owner already has, switches to owner's uid and sends GameDeleteArchive to
    // Unity.
    bindGoogle("g-b");
    assertEquals(owner.uid, App.getInstance().getUid());
    assertTrue(unityDataDeleted());
  }

  /** The login dialog, as a relaunch asks for it, binds the Google account to the signed-in user. */
  private void bindGoogle(String account) throws Exception {
    // Kept so that the wait below can notice a switch of user.
    long uid = App.getInstance().getUid();
    // A new intent with login_interceptor makes the running activity show LoginDialog.
    mController.newIntent(new Intent(mActivity, UnityMatchGameActivity.class).putExtra("login_interceptor", true));
    shadowOf(Looper.getMainLooper()).idle();
    LoginDialog dialog = (LoginDialog) mActivity.getSupportFragmentManager().findFragmentByTag(LoginDialog.class.getName());
    dialog.requireView().findViewById(R.id.dialog_google_login).performClick();
    googleAnswers(account);
    // Ends on either outcome: the Google id bound to this user, or a different uid.
    waitFor(() -> account.equals(App.getInstance().getUser().getGoogle_id()) || App.getInstance().getUid() != uid);
    // The dialog is dismissed after either outcome.
    waitFor(() -> !dialog.isAdded());
  }

  /** Facebook's sign-in screen answers with the token, as the SDK's own screen does. */
  private void facebookAnswers(String token) throws Exception {
    // The request the SDK packed into the intent is needed to build a matching result, and
    // createTokenResult is reached through reflection.
    ShadowActivity.IntentForResult started = shadowOf(mActivity).getNextStartedActivityForResult();
    assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
    Parcelable request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
    Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
        .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
    tokenResult.setAccessible(true);
    // The user id is derived from the token as "id-" + token, and two permissions are granted.
    AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), "id-" + token,
        Arrays.asList("public_profile", "email"), null, null, null, null, null, null);
    Intent data = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, accessToken));
    // receiveResult delivers the data to the activity's result handling, as the finished screen
    // would.
    shadowOf(mActivity).receiveResult(started.intent, Activity.RESULT_OK, data);
  }

  /** Google's sign-in screen answers with the account's id token. */
  private void googleAnswers(String idToken) throws Exception {
    Intent started = shadowOf(mActivity).getNextStartedActivityForResult().intent;
    // Builds the account from JSON with GoogleSignInAccount.zaa. tokenId carries the given string,
    // and the expiration is set far in the future.
    GoogleSignInAccount account = GoogleSignInAccount.zaa(
        "{\"id\":\"id-" + idToken + "\",\"tokenId\":\"" + idToken + "\",\"expirationTime\":" + Long.MAX_VALUE / 1000
            + ",\"obfuscatedIdentifier\":\"" + idToken + "\",\"grantedScopes\":[]}");
    // Status.RESULT_SUCCESS marks the sign-in as succeeded.
    Intent data = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    shadowOf(mActivity).receiveResult(started, Activity.RESULT_OK, data);
  }

  /**
   * Idles first so pending fragment transactions are committed before counting.
   */
  private int giftBags() {
    shadowOf(Looper.getMainLooper()).idle();
    int count = 0;
    for (Fragment fragment : mActivity.getSupportFragmentManager().getFragments()) {
      count += fragment instanceof GameGiftBagDialog ? 1 : 0;
    }
    return count;
  }

  /** The classes of the activities started since the last call. */
  private static List<String> startedActivities() {
    shadowOf(Looper.getMainLooper()).idle();
    List<String> started = new ArrayList<>();
    // Drains the application's queue of started activities, so each call sees only activities
    // started after the previous one.
    for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
      started.add(intent.getComponent().getClassName());
    }
    return started;
  }

  private static boolean unityDataDeleted() {
    // Entry 1 of each recorded message is compared with the method name.
    return UnityPlayer.sentMessages().stream().anyMatch(message -> message[1].equals("GameDeleteArchive"));
  }

  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    // At most 500 rounds of 10 ms, about five seconds, before the final assert decides.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }
}
