/*
 * Has a GameServer report version 13 ("1.3.0") as latest, then checks the upgrade screen from both
 * ends: the game's version check starting it with size, version and notes, and its upgrade button
 * downloading the apk with a progress dialog, showing an error toast when the download fails,
 * opening the store on a Play channel, or offering the app settings when storage permission is
 * denied. upgradeScreen asks the server for the latest version as of code 12 and hands the answer
 * to the screen, while the first test lets the game screen start it. Every screen built is kept in
 * mScreens and destroyed after the test, and the channel is restored.
 */
package com.evlaza.unitygame.controller.upgrade;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.evlaza.match3.R;
import com.evlaza.model.common.types.VersionInfo;
import com.evlaza.server.GameServer;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.app.config.AppConfig;
import com.evlaza.unitygame.controller.unity_match_game.UnityMatchGameActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The server's new version opens the upgrade screen, which downloads and installs it. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {
  /**
   * Read when the test object is built, so stopServer can restore it after tests switch channels.
   */
  private final String mChannel = AppConfig.channel;
  private GameServer mServer;
  /** The screens of the test, which leave the bus at its end: the next test's App shares it. */
  private final List<ActivityController<?>> mScreens = new ArrayList<>();

  @Before public void startServer() throws IOException {
    mServer = new GameServer(0).start();
    // Latest version code 13, name "1.3.0"; upgradeScreen asks as code 12, so this one is always
    // newer.
    mServer.setLatestVersion(13, "1.3.0", true);
    AppConfig.baseUrl = mServer.url();
  }

  @After public void stopServer() {
    for (ActivityController<?> screen : mScreens) {
      // Destroying unregisters each screen from the bus before the next test's App starts.
      screen.destroy();
    }
    mServer.stop();
    AppConfig.channel = mChannel;
  }

  @Test public void forcedVersionFromTheGameShowsSizeVersionAndNotesWithoutLater() {
    Context app = RuntimeEnvironment.getApplication();
    // Launching the game runs the version check against the server; waitFor below lasts until that
    // check starts a screen.
    mScreens.add(Robolectric.buildActivity(UnityMatchGameActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup());
    waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

    // The screen the game started is rebuilt here from the intent the game used.
    UpgradeActivity activity = show(nextStarted());
    assertEquals("Size: 64K", text(activity, R.id.app_size));
    assertEquals("Version: 1.3.0", text(activity, R.id.version));
    // The notes text is "Version", the version name, a line break, then the server's notes.
    assertEquals("Version 1.3.0\nNew levels and fixes", text(activity, R.id.version_info));
    assertEquals(View.GONE, activity.findViewById(R.id.later).getVisibility());
  }

  @Test public void upgradeDownloadsTheApkWithProgressThenInstallsIt() {
    // One external storage, as on a device, that holds the public download folder.
    ShadowEnvironment.setExternalStorageDirectory(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
    UpgradeActivity activity = upgradeScreen("official");
    // Granted before the click, so the download starts at once instead of asking for permission
    // first.
    grantStorage();
    activity.findViewById(R.id.upgrade).performClick();
    // The dialog shown by the click; it is dismissed when the download ends.
    ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
    waitFor(() -> !progress.isShowing());

    // The dialog reaches 100 before it closes, so the whole file arrived.
    assertEquals(100, progress.getProgress());
    Intent install = nextStarted();
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
    // The file name carries the version name and code: "evlaza-1.3.0-13.apk".
    assertTrue(install.getData().getPath().endsWith("/evlaza-1.3.0-13.apk"));
  }

  @Test public void failedDownloadShowsTheErrorToast() {
    UpgradeActivity activity = upgradeScreen("official");
    grantStorage();
    // Stopping the server before the click makes the download fail.
    mServer.stop();
    activity.findViewById(R.id.upgrade).performClick();
    ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
    waitFor(() -> !progress.isShowing());

    assertEquals(activity.getString(R.string.error_default), ShadowToast.getTextOfLatestToast());
    // A failed download starts no install screen.
    assertNull(nextStarted());
  }

  @Test public void playChannelOpensTheStore() {
    // A Play channel needs no storage permission or download; the button opens the store listing.
    upgradeScreen("googleplay_lite_us_match3").findViewById(R.id.upgrade).performClick();

    assertEquals("market://details?id=com.evlaza.match3", nextStarted().getDataString());
  }

  @Test public void deniedStoragePermissionOffersTheSettings() {
    UpgradeActivity activity = upgradeScreen("official");
    // Storage was not granted in this test, so the click asks for permission instead of
    // downloading.
    activity.findViewById(R.id.upgrade).performClick();
    int request = shadowOf(activity).getLastRequestedPermission().requestCode;
    activity.onRequestPermissionsResult(request, new String[] { WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE },
        new int[] { PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED });

    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(activity.getString(R.string.persimmon_save_obtain), shadowOf(dialog).getMessage().toString());
    // The positive button opens the app details settings; idle runs its posted work.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    assertFalse(dialog.isShowing());
  }

  /** The upgrade screen for the server's latest version, on that channel, storage not yet allowed. */
  private UpgradeActivity upgradeScreen(String channel) {
    AppConfig.channel = channel;
    // Asks as version code 12 on the given channel and blocks until the server answers.
    VersionInfo version = App.getInstance().getComponent().apiService().latestVersion(12, channel).blockingGet();
    // The screen reads its version from the "version_info" extra.
    return show(new Intent().putExtra("version_info", version));
  }

  private UpgradeActivity show(Intent intent) {
    ActivityController<UpgradeActivity> screen = Robolectric.buildActivity(UpgradeActivity.class, intent).setup();
    mScreens.add(screen);
    return screen.get();
  }

  private static void grantStorage() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
  }

  private static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  private static String text(UpgradeActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper until done holds, while the server's answers come in. */
  private static void waitFor(BooleanSupplier done) {
    // At most 500 rounds of 10 ms, about five seconds, before the final assert fails.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        // Rethrown unchecked so this waitFor needs no throws clause.
        throw new AssertionError(e);
      }
      idle();
    }
    assertTrue(done.getAsBoolean());
  }
}
