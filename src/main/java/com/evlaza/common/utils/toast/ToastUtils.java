/*
 * Both overloads use the application context from AppContext, so no activity is needed; the
 * resource overload resolves the string, then delegates.
 */
package com.evlaza.common.utils.toast;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.evlaza.common.utils.AppContext;

/** Short toasts on the application context. */
public final class ToastUtils {
  public static void show(@StringRes int resId) {
    show(AppContext.get().getString(resId));
  }

  public static void show(CharSequence text) {
    Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show();
  }
}
