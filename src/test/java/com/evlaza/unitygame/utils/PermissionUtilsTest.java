/*
 * Runs PermissionUtils against a ComponentActivity under Robolectric. Permissions are granted
 * through the application's shadow, dialog buttons are clicked, and the main looper is drained so
 * posted work runs. Started activities are then read back from the shadows. The field initializers
 * build a fresh activity, taken through setup, for each test.
 */
package com.evlaza.unitygame.utils;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.evlaza.match3.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The permission check, the rationale dialog and its way to the app's settings. */
@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
  private final ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
  private final ComponentActivity activity = controller.get();

  @Test public void hasPermissionsOnlyWhenAllAreGranted() {
    shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
    // Only one of the two permissions is granted here, so the check must fail until both are.
    assertFalse(PermissionUtils.hasPermissions(activity, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE));

    shadowOf(activity.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
    assertTrue(PermissionUtils.hasPermissions(activity, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE));
  }

  @Test public void theRationaleOpensTheAppSettingsAndReportsItsDismissal() {
    AtomicInteger dismissed = new AtomicInteger();
    // The listener counts dismissals; exactly one is expected after the positive button is
    // clicked.
    PermissionUtils.showPermissionRationale(activity, R.string.app_name, dialog -> dismissed.incrementAndGet());
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(activity.getString(R.string.permission_open_permission, activity.getString(R.string.app_name)),
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    assertEquals(activity.getString(R.string.text_cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idling the main looper runs what the click posted before the checks below read its effects.
    shadowOf(Looper.getMainLooper()).idle();

    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.getAction());
    assertEquals("package:" + activity.getPackageName(), started.intent.getDataString());
    // The settings screen must be started for a result under request code 888.
    assertEquals(888, started.requestCode);
    assertFalse(dialog.isShowing());
    assertEquals(1, dismissed.get());
  }

  @Test public void withoutTheAppDetailsScreenTheApplicationOpensTheSystemSettings() {
    Application app = activity.getApplication();
    // With checkActivities on, starting an intent that no activity resolves throws. Only the plain
    // settings intent is registered below, so the app-details screen cannot open.
    shadowOf(app).checkActivities(true);
    ResolveInfo settings = new ResolveInfo();
    settings.activityInfo = new ActivityInfo();
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_SETTINGS), settings);
    // The Application is passed, not an activity, so the started intent is read from the
    // application's shadow.
    PermissionUtils.openAppSettings(app);
    assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
  }

  @Test public void theCancelButtonClosesTheDialogAndTheActivityEndClosesIt() {
    PermissionUtils.showPermissionDialog(activity, R.string.app_name);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    // Cancel must start nothing; null means no activity was started.
    assertEquals(null, shadowOf(activity).getNextStartedActivity());

    PermissionUtils.showPermissionDialog(activity, R.string.app_name);
    AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(second.isShowing());
    // Taking the activity to destroyed must close a dialog that is still showing. This is checked
    // right after, without idling the looper.
    controller.pause().stop().destroy();
    assertFalse(second.isShowing());
  }
}
