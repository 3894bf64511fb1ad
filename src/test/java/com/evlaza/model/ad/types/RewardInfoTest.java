/*
 * Checks that hasReward is true for a cash-only reward (50) or a joy-only reward (3), and false
 * when both amounts are zero.
 */
package com.evlaza.model.ad.types;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A reward dialog claims only a reward that has cash or joy. */
public class RewardInfoTest {
  @Test public void hasRewardWithCashOrJoyOnly() {
    assertTrue(RewardInfo.rewardCash(50).hasReward());
    assertTrue(RewardInfo.rewardJoy(3).hasReward());
    assertFalse(RewardInfo.reward(0, 0).hasReward());
  }
}
