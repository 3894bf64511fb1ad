/*
 * Shows an update prompt for a VersionInfo passed in through the router, then either opens the
 * Play store or downloads and installs an APK. bindView fills in the texts, wires the click
 * streams and observes the view model's download progress. On channels other than the Play one, if
 * storage permission is already granted, it either switches to install mode for a finished
 * download or starts a silent background download. Pressing upgrade goes through the generated
 * permission dispatcher to downloadApk, which creates the progress dialog that the progress
 * observer drives until install or error. With force_update set, every way of closing the prompt
 * is disabled.
 */
package com.evlaza.unitygame.controller.upgrade;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlaza.common.util.rx.RxUtils;
import com.evlaza.common.util.storage.StorageUtils;
import com.evlaza.common.util.system.GooglePlayUtils;
import com.evlaza.common.utils.toast.ToastUtils;
import com.evlaza.common.widget.LifecycleDialog;
import com.evlaza.common.widget.LifecycleProgressDialog;
import com.evlaza.match3.R;
import com.evlaza.model.common.types.VersionInfo;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.base.BaseViewModelActivity;
import com.evlaza.unitygame.controller.upgrade.viewmodel.UpgradeViewModel;
import com.evlaza.unitygame.databinding.ActivityUpgradeBinding;
import com.evlaza.unitygame.utils.ApkInstaller;
import com.evlaza.unitygame.utils.PermissionUtils;

import com.jakewharton.rxbinding2.view.RxView;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/upgrade/activity")
@RuntimePermissions
public class UpgradeActivity extends BaseViewModelActivity<UpgradeViewModel, ActivityUpgradeBinding> {

    /**
     * Filled by the router from the "version_info" extra; every method reads it without a null
     * check, so the activity must be opened with that extra.
     */
    @Autowired(name = "version_info")
    VersionInfo mVersionInfo;

    @Inject
    EventBus mBus;

    private LifecycleProgressDialog mProgressDialog;

    @Override
    protected boolean adaptFullScreen() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade;
    }

    @Override
    protected EventBus getBus() {
        return mBus;
    }

    private File getApkFile() {
        // Builds the expected download path from version name and code, for example latest "2.1"
        // and code 21 give evlaza-2.1-21.apk in the download directory. The install steps read the
        // file from this path, so it has to match where the view model saves the download.
        return new File(StorageUtils.getDownloadDirectory() + File.separator + "evlaza-" + mVersionInfo.latest() + "-" + mVersionInfo.latest_version_code() + ".apk");
    }

    @Override
    public void onBackPressedSupport() {
        // When force_update is set the back key does nothing, so the prompt cannot be dismissed.
        if (!mVersionInfo.force_update()) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked only below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void bindView() {
        mDataBinding.appSize.setText(getString(R.string.version_update_size, mVersionInfo.app_size()));
        mDataBinding.version.setText(getString(R.string.version_update_version, mVersionInfo.latest()));
        if (!TextUtils.isEmpty(mVersionInfo.version_info())) {
            // The notes arrive with literal backslash-n pairs, which are turned into real line
            // breaks here; empty or null notes leave the layout text alone.
            mDataBinding.versionInfo.setText(mVersionInfo.version_info().replace("\\n", "\n"));
        }

        // Hiding the later button works together with the force_update checks in the back handler
        // and the root click handler, leaving upgrade as the only action.
        if (mVersionInfo.force_update()) {
            mDataBinding.divider.setVisibility(View.GONE);
            mDataBinding.later.setVisibility(View.GONE);
        }

        addDisposable(RxView.clicks(mDataBinding.later)
                .subscribe(o -> {
                    finish();
                    overridePendingTransition(0, 0);
                }, RxUtils.ERROR_CONSUMER));

        addDisposable(RxView.clicks(mDataBinding.upgrade)
                .subscribe(o -> upgrade(), RxUtils.ERROR_CONSUMER));

        // A tap on the root view outside the card closes the prompt, unless the update is forced.
        addDisposable(RxView.clicks(mDataBinding.rootView)
                .subscribe(o -> {
                    if (!mVersionInfo.force_update()) {
                        finish();
                        overridePendingTransition(0, 0);
                    }
                }, RxUtils.ERROR_CONSUMER));

        // The observer reads -1 as failure and 0 to 100 as percent, and 100 triggers the install.
        // It returns early while no dialog exists, so the automatic download started at the end of
        // bindView runs without any visible progress.
        mViewModel.getDownloadProgress().observe(this, integer -> {
            if (mProgressDialog == null) {
                return;
            }

            if (integer == -1) {
                ToastUtils.show(com.evlaza.model.R.string.error_default);
                mProgressDialog.dismiss();
            } else {
                mProgressDialog.setProgress(integer);
                if (integer == 100) {
                    mProgressDialog.dismiss();
                    ApkInstaller.install(getApkFile());
                }
            }
        });

        // The Play channel never downloads the APK, so there is nothing to prefetch or detect.
        if (TextUtils.equals(App.getInstance().getChannel(), "googleplay_lite_us_match3")) {
            return;
        }

        // No permission is requested here: prefetching only happens when access is already
        // granted, otherwise the prompt waits for the upgrade click.
        if (!PermissionUtils.hasPermissions(this, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)) {
            return;
        }

        // A finished download switches the prompt to install mode. It hides the later button and
        // divider even when the update is not forced, and shows the hasDownload label.
        if (mViewModel.isApkDownload(mVersionInfo)) {
            mDataBinding.later.setVisibility(View.GONE);
            mDataBinding.divider.setVisibility(View.GONE);
            mDataBinding.upgrade.setText(R.string.upgrade_file_install);
            mDataBinding.hasDownload.setVisibility(View.VISIBLE);
        } else {
            mViewModel.downloadApk(mVersionInfo);
        }
    }

    private void upgrade() {
        // Google Play builds go through the store instead of downloading the APK
        if (TextUtils.equals(App.getInstance().getChannel(), "googleplay_lite_us_match3")) {
            if (TextUtils.isEmpty(mVersionInfo.package_id())) {
                // Without a package id it falls back to ApkInstaller.install(this) instead of
                // opening the store.
                ApkInstaller.install(this);
            } else {
                GooglePlayUtils.openGooglePlay(this, mVersionInfo.package_id());
            }
        } else {
            // The generated dispatcher calls downloadApk once both permissions are granted, or one
            // of the denied or never-ask handlers otherwise.
            UpgradeActivityPermissionsDispatcher.downloadApkWithPermissionCheck(this);
        }
    }

    @NeedsPermission({WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE})
    void downloadApk() {
        // An already downloaded file is installed at once. Otherwise the download starts and a
        // non-cancelable horizontal dialog with max 100 appears, matching the percent values the
        // observer feeds it.
        if (mViewModel.isApkDownload(mVersionInfo)) {
            ApkInstaller.install(getApkFile());
        } else {
            mViewModel.downloadApk(mVersionInfo);
            mProgressDialog = new LifecycleProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setTitle(R.string.text_loading);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result must be forwarded, or the dispatcher never calls downloadApk or
        // the denial handlers after the system prompt.
        UpgradeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied({WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE})
    void showDeniedForDownloadApk() {
        guideOpenPermission();
    }

    @OnNeverAskAgain({WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE})
    void showNeverAskForDownloadApk() {
        guideOpenPermission();
    }

    /**
     * Both denial paths show the same non-cancelable dialog. The positive button opens the app
     * settings, and cancel only closes the dialog, leaving the prompt open.
     */
    private void guideOpenPermission() {
        LifecycleDialog.Builder builder = new LifecycleDialog.Builder(this);
        builder.setMessage(R.string.persimmon_save_obtain);
        builder.setPositiveButton(R.string.text_settings);
        builder.setNegativeButton(R.string.text_cancel);
        builder.setPositiveButtonListener((dialog, which) -> {
            PermissionUtils.openAppSettings(UpgradeActivity.this);
        });
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }
}
