/*
 * Checks runtime permissions. When they are missing, it can show a dialog that sends the user to
 * this app's system settings page. showPermissionDialog and showPermissionRationale build that
 * dialog, and its positive button calls openAppSettings, which falls back to the general settings
 * screen.
 */
package com.evlaza.unitygame.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.evlaza.common.widget.LifecycleDialog;
import com.evlaza.match3.R;

public final class PermissionUtils {
    public static boolean hasPermissions(Context context, String... perms) {
        int hasPermsCount = 0;
        for (String perm : perms) {
            // checkSelfPermission returns 0 for granted and -1 for denied, so the sum stays 0 only
            // when all are granted. With two permissions and one denied, the sum is -1 and the
            // result is false; an empty list gives true.
            hasPermsCount += ContextCompat.checkSelfPermission(context, perm);
        }
        return hasPermsCount == PackageManager.PERMISSION_GRANTED;
    }

    public static void showPermissionRationale(Context context, @StringRes int permissionName, DialogInterface.OnDismissListener onDismissListener) {
        LifecycleDialog.Builder builder = new LifecycleDialog.Builder(context);
        // The permission's display name is inserted into the shared message template.
        builder.setMessage(context.getString(R.string.permission_open_permission, context.getString(permissionName)));
        builder.setNegativeButton(R.string.text_cancel);
        builder.setPositiveButton(R.string.permission_setting);
        builder.setPositiveButtonListener((d, which) -> openAppSettings(context));
        builder.setOnDismissListener(onDismissListener);
        builder.show();
    }

    public static void showPermissionDialog(Context context, @StringRes int permissionName) {
        showPermissionRationale(context, permissionName, null);
    }

    public static void openAppSettings(Context context) {
        try {
            // From an Activity, the result returns to its onActivityResult with request code 888.
            // Other contexts rely on the intent's NEW_TASK flag.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(createAppSettingsIntent(context.getPackageName()), 888);
            } else {
                context.startActivity(createAppSettingsIntent(context.getPackageName()));
            }
        } catch (Exception e) {
            // Reached when the app details page cannot be started; the general settings screen
            // opens instead, with the same request code.
            Intent intent = new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 888);
            } else {
                context.startActivity(intent);
            }
        }
    }

    private static Intent createAppSettingsIntent(String packageName) {
        // The "package:" scheme URI selects this app's own details page.
        Uri uri = Uri.parse("package:" + packageName);
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
