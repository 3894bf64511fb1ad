/*
 * One shared Random instance serves every call.
 */
package com.evlaza.common.support;

import java.util.Random;

public final class RandomUtils {
  private static final Random RANDOM = new Random();

  /** A random int from min (inclusive) to max (exclusive). */
  public static int randomInt(int min, int max) {
    // max must exceed min, or nextInt throws IllegalArgumentException.
    return min + RANDOM.nextInt(max - min);
  }
}
