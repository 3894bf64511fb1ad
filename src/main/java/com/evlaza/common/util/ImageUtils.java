/*
 * Turns a url string into a Uri for image loading.
 */
package com.evlaza.common.util;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public final class ImageUtils {
  /** The Uri that SimpleDraweeView.setImageURI loads; null, which shows the placeholder, for no url. */
  @Nullable public static Uri loadUrl(@Nullable String url) {
    // Null and empty strings both give null rather than an empty Uri.
    return TextUtils.isEmpty(url) ? null : Uri.parse(url);
  }
}
