/*
 * Opens the joy_redeem link while the game screen runs, builds the web page screen from the intent
 * that link started, and checks the url it loaded, its analytics JavaScript interface and hidden
 * error view. A CloseReportEvent on the shared bus must then finish the page and post one
 * InterstitialEvent with that url, which the Interstitials subscriber records. Subscriber, page
 * and game are all removed at the end, so later tests sharing the bus do not receive their events.
 */
package com.evlaza.unitygame.controller.web_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.evlaza.common.widget.events.CloseReportEvent;
import com.evlaza.match3.R;
import com.evlaza.unitygame.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.unitygame.utils.DeepLinkRouter;
import com.evlaza.unitygame.utils.Urls;
import com.evlaza.unitygame.utils.events.InterstitialEvent;
import com.evlaza.unitygame.widget.analytics.AnalyticsWebInterface;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A page opened from the game loads its url; its close event finishes it, asking for an interstitial. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
  /**
   * Collects the url of each InterstitialEvent in the order it arrives.
   */
  public static class Interstitials {
    final List<String> urls = new ArrayList<>();

    @Subscribe public void onInterstitialEvent(InterstitialEvent event) {
      urls.add(event.getUrl());
    }
  }

  @Test public void wheelPageLoadsThenCloseEventFinishesItWithAnInterstitial() {
    Context app = RuntimeEnvironment.getApplication();
    ActivityController<UnityMatchGameActivity> game =
        Robolectric.buildActivity(UnityMatchGameActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    Interstitials interstitials = new Interstitials();
    EventBus.getDefault().register(interstitials);

    DeepLinkRouter.openDeepLink("matchthree://joy_redeem");
    // The router starts the page through the application, so the intent is taken from the
    // application's started-activity queue.
    Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, page).setup();
    WebViewActivity activity = controller.get();
    WebView webView = activity.findViewById(R.id.web_view);
    assertEquals(Urls.pageUrl("/gp/wheel"), shadowOf(webView).getLastLoadedUrl());
    // The page must register an AnalyticsWebInterface under the name "AnalyticsWebInterface".
    assertTrue(shadowOf(webView).getJavascriptInterface("AnalyticsWebInterface") instanceof AnalyticsWebInterface);
    assertEquals(View.GONE, activity.findViewById(R.id.load_error).getVisibility());

    // Nothing is idled after the post, so finishing and the interstitial both happen on the
    // posting thread.
    EventBus.getDefault().post(new CloseReportEvent());
    assertTrue(activity.isFinishing());
    // Exactly one interstitial, for the page's own url; a second event would fail this.
    assertEquals(List.of(Urls.pageUrl("/gp/wheel")), interstitials.urls);
    // Unregistered so later tests' events are not collected here.
    EventBus.getDefault().unregister(interstitials);
    controller.destroy();
    game.destroy();
  }
}
