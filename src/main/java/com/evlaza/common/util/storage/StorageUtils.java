/*
 * Locates the public Downloads folder. mkdirs does nothing when the folder already exists, so
 * repeated calls are harmless.
 */
package com.evlaza.common.util.storage;

import android.os.Environment;

import java.io.File;

public final class StorageUtils {
  /** The shared Downloads folder, created when missing. */
  public static File getDownloadDirectory() {
    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    dir.mkdirs();
    return dir;
  }
}
