/*
 * Exposes the log-only error consumer under the name ON_ERROR for RxJava subscribers.
 */
package com.evlaza.common.support.rx;

import com.evlaza.common.util.function.ErrorConsumers;

import io.reactivex.functions.Consumer;

public final class RxErrorHandler {
  public static final Consumer<Throwable> ON_ERROR = ErrorConsumers.reportException;
}
