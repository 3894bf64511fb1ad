/*
 * Starts an update in one of two ways: it hands a downloaded APK to the system package installer,
 * or it opens the store page. Both paths set a LocalPrefs flag first. isUpdatePending reads that
 * flag, and clearUpdatePending is the only call here that resets it.
 */
package com.evlaza.unitygame.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.evlaza.common.util.system.GooglePlayUtils;
import com.evlaza.common.utils.model.LocalPrefs;
import com.evlaza.unitygame.app.App;

import java.io.File;

/**
 * Installs an update: a downloaded APK through the system installer, or the store's page. Either
 * leaves the update pending, so the next version check looks for Play's in-app update.
 */
public final class ApkInstaller {
  private static final String KEY_PENDING = "apk_update_pending";

  public static boolean isUpdatePending() {
    return LocalPrefs.get(KEY_PENDING, false);
  }

  public static void clearUpdatePending() {
    LocalPrefs.put(KEY_PENDING, false);
  }

  /** Opens the system installer on the APK, shared through the app's FileProvider. */
  public static void install(File apk) {
    Context context = App.getInstance();
    // The authority must match a FileProvider the app declares, and the file must sit in one of
    // that provider's configured paths, or getUriForFile throws.
    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
    Intent intent = new Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    LocalPrefs.put(KEY_PENDING, true);
    context.startActivity(intent);
  }

  /** Opens this app's page in the store. */
  public static void install(Activity activity) {
    LocalPrefs.put(KEY_PENDING, true);
    GooglePlayUtils.openGooglePlay(activity, activity.getPackageName());
  }
}
