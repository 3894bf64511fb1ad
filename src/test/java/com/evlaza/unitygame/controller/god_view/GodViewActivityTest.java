/*
 * Signs in a user with id 7 and uid 100007 and opens the debug screen. It checks the id and
 * country labels, and that the two test buttons open WebViewActivity at baseUrl plus a fixed path.
 * Once the ad manager is set up, it checks that the ad buttons place one banner and show the
 * reward toast.
 */
package com.evlaza.unitygame.controller.god_view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlaza.match3.R;
import com.evlaza.minijoyad.EvlaZaAdManager;
import com.evlaza.model.user.types.User;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.app.config.AppConfig;
import com.evlaza.unitygame.controller.web_view.WebViewActivity;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The debug screen's ids, its scheme and web API tests and its ad tests. */
@RunWith(RobolectricTestRunner.class)
public class GodViewActivityTest {
  @Test public void showsIdsAndRunsItsTests() {
    User user = new User();
    user.id = 7;
    user.uid = 100007;
    App.getInstance().login("token", user);
    GodViewActivity activity = Robolectric.buildActivity(GodViewActivity.class, new Intent()).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("Uid: 100007", text(activity, R.id.uid));
    assertEquals("User id: 7", text(activity, R.id.user_id));
    // The country comes from the default locale, so the expected text is built from it and not
    // written out.
    assertEquals("Device country: " + Locale.getDefault().getCountry(), text(activity, R.id.test_device_country));

    activity.findViewById(R.id.scheme_test).performClick();
    // baseUrl is joined as it stands, so for test/scheme to follow it the URL must end in a slash.
    assertEquals(AppConfig.baseUrl + "test/scheme", openedUrl());
    activity.findViewById(R.id.web_test).performClick();
    assertEquals(AppConfig.baseUrl + "test/web_api", openedUrl());

    // The game screen under it has started the ad layer.
    EvlaZaAdManager.init(AppConfig.adConfig);
    // init has to come before getInstance. The initialize callback then loads ads with an empty
    // completion, so the banner and video buttons have ads to show.
    EvlaZaAdManager.getInstance().initialize(activity, started -> EvlaZaAdManager.getInstance().loadAds(started, () -> {
    }));
    activity.findViewById(R.id.native_banner_test).performClick();
    // Exactly one child shows that the banner went into adContainer.
    assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adContainer)).getChildCount());
    activity.findViewById(R.id.rewarded_video_test).performClick();
    assertEquals("Reward video finished", ShadowToast.getTextOfLatestToast());
  }

  private static String text(GodViewActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static String openedUrl() {
    // Each call takes the next started intent, so every call must follow exactly one click.
    Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
    return page.getStringExtra("url");
  }
}
