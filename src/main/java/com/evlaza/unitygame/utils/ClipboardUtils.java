/*
 * Copies a string to the system clipboard as a plain-text clip and confirms with a toast. The
 * toast appears only when a clipboard service was actually obtained.
 */
package com.evlaza.unitygame.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.evlaza.common.utils.toast.ToastUtils;
import com.evlaza.match3.R;

public final class ClipboardUtils {
    public static void copyToClipboard(@NonNull Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastUtils.show(R.string.copy_success);
        }
    }
}
