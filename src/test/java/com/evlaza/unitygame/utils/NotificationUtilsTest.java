/*
 * Posts a notification through NotificationUtils under Robolectric, then checks its channel, its
 * title and the intent its tap fires through the notification manager's shadow, and finally posts
 * again without a title.
 */
package com.evlaza.unitygame.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evlaza.match3.R;
import com.evlaza.unitygame.controller.unity_match_game.UnityMatchGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A notification on the "system" channel, titled, or with the app's name, whose tap opens the game. */
@RunWith(RobolectricTestRunner.class)
public class NotificationUtilsTest {
  @Test public void notificationOpensTheGameWithItsExtra() {
    Context app = RuntimeEnvironment.getApplication();
    NotificationManager manager = app.getSystemService(NotificationManager.class);

    NotificationUtils.showNotification(app, "Daily reward", "Your spin is ready", "{\"id\":1}");
    // The notification is expected under id 1001; any other id leaves nothing here, and the next
    // line would throw a NullPointerException.
    Notification notification = shadowOf(manager).getNotification(1001);
    assertEquals("system", notification.getChannelId());
    assertEquals("system", manager.getNotificationChannel("system").getId());
    assertEquals("Daily reward", shadowOf(notification).getContentTitle().toString());
    // getSavedIntent reads the Intent that the PendingIntent was made from, without firing it.
    Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(UnityMatchGameActivity.class.getName(), tap.getComponent().getClassName());
    assertEquals("{\"id\":1}", tap.getStringExtra("custom"));

    // The second post uses the same id, so it replaces the first. The lookup below therefore sees
    // the null-title case, which must fall back to the app name.
    NotificationUtils.showNotification(app, null, "Your spin is ready", null);
    assertEquals(app.getString(R.string.app_name), shadowOf(shadowOf(manager).getNotification(1001)).getContentTitle().toString());
  }
}
