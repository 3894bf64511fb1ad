/*
 * Opens a store listing by package id, falling back from the store app to the web page.
 */
package com.evlaza.common.util.system;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class GooglePlayUtils {
  /** Opens the app's page in the Play Store, or in the browser when there is no store. */
  public static void openGooglePlay(Context context, String packageId) {
    // setPackage pins the intent to the Play Store app, so without that app startActivity throws
    // instead of offering other market handlers. NEW_TASK allows a non-activity context.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId))
        .setPackage("com.android.vending")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // The web fallback names no package, so any browser may open it.
      context.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
  }
}
