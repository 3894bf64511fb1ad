/*
 * A single-method interface, so callers can pass the result handler as a lambda.
 */
package com.evlaza.common.tools.functions;

/** Gets the result of an operation. */
public interface ResultCallback<T> {
  void onResult(T result);
}
