/*
 * Both consumers log through Timber first. toastAndLogError then asks NetErrors for the server's
 * message and shows it through ToastUtils, which needs AppContext to be initialised.
 */
package com.evlaza.common.util.function;

import android.text.TextUtils;

import com.evlaza.common.utils.net.NetErrors;
import com.evlaza.common.utils.toast.ToastUtils;
import com.evlaza.model.R;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * The two ways a failed call ends: shown to the user, or only logged. The other error consumers
 * (RxErrorHandlers, RxErrorHandler, RxHelper, RxUtils) are these under their callers' names.
 */
public final class ErrorConsumers {
  /** Toasts the server's message, or error_default when there is none, and logs the error. */
  public static final Consumer<Throwable> toastAndLogError = throwable -> {
    // Logged before the toast, so a failure while showing it still leaves the error in the log.
    Timber.e(throwable);
    String message = NetErrors.getMessage(throwable);
    // Network failures and error bodies without a message fall back to the generic string.
    if (TextUtils.isEmpty(message)) {
      ToastUtils.show(R.string.error_default);
    } else {
      ToastUtils.show(message);
    }
  };

  /** Only logs the error. */
  public static final Consumer<Throwable> reportException = throwable -> Timber.e(throwable);
}
