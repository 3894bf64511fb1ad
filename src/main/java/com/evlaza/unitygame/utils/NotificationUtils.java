/*
 * Posts a local notification that opens the game activity when tapped. showNotification wraps an
 * optional "custom" extra into a game-activity intent and hands it to postNotification.
 * postNotification builds the pending intent, makes sure the channel exists, and fills the builder
 * from createNotificationBuilder with sound, vibration, color and icons.
 */
package com.evlaza.unitygame.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.evlaza.match3.R;
import com.evlaza.unitygame.controller.unity_match_game.UnityMatchGameActivity;

public final class NotificationUtils {

    public static void showNotification(Context context, String title, String content, @Nullable String extra) {

        Intent intent = new Intent(context, UnityMatchGameActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("custom", extra);

        // The fixed id 1001 means each call replaces the notification left by the previous call
        // instead of adding another.
        postNotification(context, intent, title, content, 1001, "system", null);
    }

    private static void postNotification(Context context, @Nullable Intent intent, String title, String description, int notifyId, String channelId, @Nullable Bitmap largeIcon) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        PendingIntent pendingIntent;
        if (intent == null) {
            Intent defaultIntent = new Intent(context, UnityMatchGameActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT makes a matching earlier pending intent take
            // the new extras. FLAG_IMMUTABLE declares mutability, which newer Android versions
            // require.
            pendingIntent = PendingIntent.getActivity(context, 0, defaultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            // Parents declared in the manifest for the game activity are placed under the intent,
            // so Back from the opened screen follows that hierarchy.
            stackBuilder.addParentStack(UnityMatchGameActivity.class);
            stackBuilder.addNextIntent(intent);
            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        // A null or empty title falls back to the app name.
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.app_name);
        }

        // Creating a channel that already exists changes nothing, so calling this on every post is
        // harmless. The channel's visible name is simply its id.
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(channelId)
                .build());
        NotificationCompat.Builder builder = createNotificationBuilder(context, channelId, largeIcon);

        Notification notification = builder
                .setContentTitle(title)
                .setContentText(description)
                .setContentIntent(pendingIntent)
                .build();
        manager.notify(notifyId, notification);
    }

    private static NotificationCompat.Builder createNotificationBuilder(Context context, String channelId, @Nullable Bitmap largeIcon) {
        if (context == null)
            return null;
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The vibration pattern waits 300 ms, vibrates 100 ms, pauses 300 ms, then vibrates 100
        // ms. On Android 8 and later, the channel's settings decide sound and vibration rather
        // than these builder calls.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSound(soundUri)
                .setVibrate(new long[]{300L, 100L, 300L, 100L})
                .setWhen(System.currentTimeMillis())
                .setColor(ContextCompat.getColor(context, com.evlaza.model.R.color.colorAccent))
                .setAutoCancel(true)
                .setSmallIcon(com.evlaza.model.R.drawable.ic_stat_ic_notification);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        } else {
            // Without a caller-supplied bitmap, the bundled notification drawable is decoded again
            // on every post.
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), com.evlaza.model.R.drawable.ic_notification));
        }
        return builder;
    }

}
