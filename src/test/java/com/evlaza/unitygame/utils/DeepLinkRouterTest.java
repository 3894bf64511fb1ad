/*
 * Opens every link in LINKS through DeepLinkRouter and checks the started intent's target class or
 * action and each expected extra. A url extra starting with "/" is expected on the base URL
 * through Urls.buildUrl, while full urls are compared as they are. A deferred Branch link posted
 * sticky while no one is signed in starts nothing, and opens its page only once a user logs in and
 * LoginSuccessEvent is posted. An empty or null link starts nothing.
 */
package com.evlaza.unitygame.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.evlaza.common.utils.model.ReferPrefs;
import com.evlaza.common.widget.events.LoginSuccessEvent;
import com.evlaza.model.user.types.User;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.controller.slot.SlotActivity;
import com.evlaza.unitygame.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.unitygame.controller.web_view.WebViewActivity;
import com.evlaza.unitygame.utils.events.BranchLinkEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.guide.ViewArticleActivity;
import zendesk.support.request.RequestActivity;

/**
 * Each link opens its screen (or the intent's action) with its extras, a url starting "/"
 * on the base URL; a deferred Branch link waits for a signed-in user who is not new.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {
  /**
   * A row is the link, the expected class or intent action, then pairs of extra name and expected
   * value; "data" and "text" are read from the intent data and the chooser's inner intent rather
   * than from extras.
   */
  private static final Object[][] LINKS = {
      { "matchthree://cashout", WebViewActivity.class, "url", "/wallet/cashout.html" },
      { "matchthree://invite", WebViewActivity.class, "url", "/invite/home/invite", "screen_mode", "full_screen", "back_icon_color", "#FFFFFF" },
      { "matchthree://spin_treasure", WebViewActivity.class, "url", "/wheel/last", "screen_mode", "full_screen", "back_icon_color", "#FFFFFF" },
      { "matchthree://bonus_cash", WebViewActivity.class, "url", "/wallet/cashout.html?bonus_cash=1" },
      { "matchthree://joy_redeem", WebViewActivity.class, "url", "/gp/wheel" },
      { "matchthree://joy_shop", WebViewActivity.class, "url", "/joy_shop/home/shop", "screen_mode", "full_screen", "light_mode", true },
      { "matchthree://lucky_slot", SlotActivity.class },
      { "matchthree://scratch_card", WebViewActivity.class, "url", "/scratch", "screen_mode", "full_screen", "back_icon_color", "#FFFFFF" },
      { "matchthree://privacy_policy", WebViewActivity.class, "url", "https://static.example/default/terms/en/privacy.html" },
      { "matchthree://customer_service?direct_feedback=true", RequestActivity.class },
      { "matchthree://customer_service?article_id=42", ViewArticleActivity.class, "article_id", 42L },
      { "matchthree://customer_service", HelpCenterActivity.class },
      { "matchthree://home?tab=1#2", UnityMatchGameActivity.class, "current_tab", 1, "child_tab", 2 },
      { "matchthree://web?url=%2Fevents%2Fpage&light_mode=true", WebViewActivity.class, "url", "/events/page",
          "screen_mode", "dark_toolbar", "status_bar_color", "#F5F7F8", "back_icon_color", "#392626", "light_mode", true, "refresh_enable", false },
      { "matchthree://web?redirect=true&url=https%3A%2F%2Fexample.com%2Fa", Intent.ACTION_VIEW, "data", "https://example.com/a" },
      { "https://example.com/page", WebViewActivity.class, "url", "https://example.com/page" },
      { "matchthree://app/slot/activity", SlotActivity.class },
      { "matchthree://system_share?content=Play%20with%20me", Intent.ACTION_CHOOSER, "text", "Play with me" },
  };

  @Test public void eachLinkOpensItsScreenWithItsExtras() {
    for (Object[] row : LINKS) {
      String link = (String) row[0];
      DeepLinkRouter.openDeepLink(link);
      // Taking the intent removes it from the queue, so each row sees only the one its link
      // started.
      Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (row[1] instanceof Class) {
        assertEquals(link, ((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
      } else {
        assertEquals(link, row[1], intent.getAction());
      }
      for (int i = 2; i < row.length; i += 2) {
        // For instance "/wallet/cashout.html" is expected as
        // Urls.buildUrl("/wallet/cashout.html"), while the privacy policy's https url is expected
        // unchanged.
        Object expected = "url".equals(row[i]) && ((String) row[i + 1]).startsWith("/") ? Urls.buildUrl((String) row[i + 1]) : row[i + 1];
        // The system_share row's text sits in EXTRA_TEXT of the intent wrapped by the chooser.
        Object actual = "data".equals(row[i]) ? intent.getDataString()
            : "text".equals(row[i]) ? ((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
            : intent.getExtras().get((String) row[i]);
        // The message names the link and the extra that differed.
        assertEquals(link + " " + row[i], expected, actual);
      }
    }
  }

  @Test public void deferredBranchLinkWaitsForASignedInUserWhoIsNotNew() {
    // show_by_refer is set false before the game screen starts.
    ReferPrefs.put("show_by_refer", false);
    Context app = RuntimeEnvironment.getApplication();
    ActivityController<UnityMatchGameActivity> game =
        Robolectric.buildActivity(UnityMatchGameActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    // Sticky, so the event stays on the bus for subscribers registered later.
    EventBus.getDefault().postSticky(new BranchLinkEvent("matchthree://joy_redeem", true));
    // No one is signed in yet, so the link must start nothing.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

    User user = new User();
    user.uid = 100001;
    // A user with only a uid set is logged in, and then LoginSuccessEvent is posted.
    App.getInstance().login("token", user);
    EventBus.getDefault().post(new LoginSuccessEvent());
    List<String> urls = new ArrayList<>();
    // Drains every started intent, since logging in may start other screens besides the page.
    for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
      urls.add(intent.getStringExtra("url"));
    }
    // Only checks that the wheel page is among them, not its position.
    assertTrue(urls.contains(Urls.pageUrl("/gp/wheel")));
    game.destroy();
  }

  @Test public void emptyLinkOpensNothing() {
    DeepLinkRouter.openDeepLink("");
    DeepLinkRouter.openDeepLink(null);

    // Neither call may start any activity.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }
}
