/*
 * Fetches the APK for one VersionInfo and reports progress through LiveData. The local name,
 * evlaza-<latest>-<code>.apk, also forms the download path, so isApkDownload and downloadApk agree
 * on the file. Bytes go to a .part file first, and only a finished copy is renamed, so a file
 * under the final name is complete. Progress runs 0 to 99 while copying, reaches 100 after the
 * rename, and becomes -1 on any failure.
 */
package com.evlaza.unitygame.controller.upgrade.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evlaza.common.util.storage.StorageUtils;
import com.evlaza.model.common.types.VersionInfo;
import com.evlaza.unitygame.api.ApiService;
import com.evlaza.unitygame.utils.Urls;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import timber.log.Timber;

/**
 * Downloads the latest version's APK from the server into the download folder, under the name the
 * upgrade screen installs it from. The file gets that name only once it is whole.
 */
public class UpgradeViewModel extends ViewModel {
    private final ApiService mApiService;
    /**
     * Written only on the main thread, as setValue requires; the download result is observed
     * there.
     */
    private final MutableLiveData<Integer> mDownloadProgress = new MutableLiveData<>();
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Inject
    public UpgradeViewModel(ApiService apiService) {
        mApiService = apiService;
    }

    /** The download's progress, 0..100, or -1 when it failed. */
    public LiveData<Integer> getDownloadProgress() {
        return mDownloadProgress;
    }

    public boolean isApkDownload(VersionInfo versionInfo) {
        // True only after a finished download, since the part file has another name. For example,
        // a download cut off halfway leaves this false.
        return apkFile(versionInfo).exists();
    }

    public void downloadApk(VersionInfo versionInfo) {
        File apk = apkFile(versionInfo);
        // For latest "1.2.0" and code 12, the request path is /download/evlaza-1.2.0-12.apk and
        // the local file has the same name.
        mDisposables.add(mApiService.download(Urls.buildUrl("/download/" + apk.getName()))
                .flatMapObservable(body -> Observable.<Integer>create(emitter -> save(body, apk, emitter)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mDownloadProgress::setValue, throwable -> {
                    // An IOException thrown in save reaches this handler, because
                    // Observable.create turns it into an error; progress then becomes -1.
                    Timber.w(throwable, "APK download failed");
                    mDownloadProgress.setValue(-1);
                }));
    }

    /** Writes the body to a part file, telling each new percent, and names it the APK when whole. */
    private static void save(ResponseBody body, File apk, ObservableEmitter<Integer> emitter) throws IOException {
        File part = new File(apk.getPath() + ".part");
        // contentLength is -1 when the size is unknown. The total > 0 test then skips every step,
        // and only 0 and 100 are reported.
        long total = body.contentLength();
        long done = 0;
        int progress = 0;
        emitter.onNext(progress);
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
                done += n;
                // Scaled to 99 so that 100 is left for the rename. For example, with total 100000,
                // a first read of 8192 bytes gives 8192 * 99 / 100000 = 8, so 8 is sent. Later
                // reads send a value only when this whole percent grows.
                if (total > 0 && done * 99 / total > progress) {
                    progress = (int) (done * 99 / total);
                    emitter.onNext(progress);
                }
            }
        }
        // Runs after try-with-resources has closed both streams, so the part file holds every
        // byte. A failed rename counts as a failed download.
        if (!part.renameTo(apk)) {
            throw new IOException("Can't rename " + part);
        }
        emitter.onNext(100);
        emitter.onComplete();
    }

    private static File apkFile(VersionInfo versionInfo) {
        return new File(StorageUtils.getDownloadDirectory(), "evlaza-" + versionInfo.latest() + "-" + versionInfo.latest_version_code() + ".apk");
    }

    @Override
    protected void onCleared() {
        // Disposing stops a running download; its part file stays on disk, and isApkDownload
        // ignores it.
        mDisposables.dispose();
    }
}
