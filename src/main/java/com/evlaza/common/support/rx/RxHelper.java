/*
 * RxJava helpers: a log-only error consumer and a shared no-op consumer.
 */
package com.evlaza.common.support.rx;

import com.evlaza.common.util.function.ErrorConsumers;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class RxHelper {
  public static final Consumer<Throwable> ERROR_CONSUMER = ErrorConsumers.reportException;

  /** A consumer that ignores what it gets. */
  public static <T> Consumer<T> emptyConsumer() {
    // RxJava's internal singleton, returned for any T since it never reads its argument.
    return Functions.emptyConsumer();
  }
}
