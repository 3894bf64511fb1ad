/*
 * Lets callers pass a plain completion hook as a lambda.
 */
package com.evlaza.common.tools.functions;

/** An action with no argument and no result. */
public interface Callback {
  void call();
}
