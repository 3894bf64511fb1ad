/*
 * Names the two error consumers by intent: quietError only logs, while generalError also toasts
 * the server's message.
 */
package com.evlaza.common.tools.functions;

import com.evlaza.common.util.function.ErrorConsumers;

import io.reactivex.functions.Consumer;

public final class RxErrorHandlers {
  public static final Consumer<Throwable> quietError = ErrorConsumers.reportException;
  public static final Consumer<Throwable> generalError = ErrorConsumers.toastAndLogError;
}
