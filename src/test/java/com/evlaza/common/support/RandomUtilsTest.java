/*
 * Checks that RandomUtils.randomInt(5, 10) always returns a value from 5 up to 9 over 1000 draws,
 * and that both ends are drawn at least once.
 */
package com.evlaza.common.support;

import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** The fake chest rewards of a failed level draw from min up to, not including, max. */
public class RandomUtilsTest {
  @Test public void drawsCoverMinToMaxExclusive() {
    Set<Integer> seen = new HashSet<>();
    for (int i = 0; i < 1000; i++) {
      int value = RandomUtils.randomInt(5, 10);
      assertTrue(String.valueOf(value), value >= 5 && value < 10);
      seen.add(value);
    }
    // Seeing both 5 and 9 shows each bound is reached, so an off-by-one at either end fails here.
    assertTrue(seen.contains(5) && seen.contains(9));
  }
}
