/*
 * Re-exports the log-only error consumer as ERROR_CONSUMER for RxJava subscriptions.
 */
package com.evlaza.common.util.rx;

import com.evlaza.common.util.function.ErrorConsumers;

import io.reactivex.functions.Consumer;

public final class RxUtils {
  public static final Consumer<Throwable> ERROR_CONSUMER = ErrorConsumers.reportException;
}
