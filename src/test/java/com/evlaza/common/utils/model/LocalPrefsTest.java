/*
 * Checks that LocalPrefs reads return the caller's default until a value is put, and return it
 * again once LocalPrefs.clear and ModelCache.clear have both run. ReferPrefs is written alongside
 * and must keep its value through those clears.
 */
package com.evlaza.common.utils.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The flags the level, lucky bag and newbie features keep: defaults until put, and gone after a logout's clear. */
@RunWith(RobolectricTestRunner.class)
public class LocalPrefsTest {
  @Test public void valuesReadTheirDefaultsUntilPutAndAgainAfterClear() {
    assertEquals(0, LocalPrefs.get("match_3_finished_max_level", 0));
    assertFalse(LocalPrefs.getBoolean("has_show_rate_dialog", false));

    LocalPrefs.put("match_3_finished_max_level", 5);
    LocalPrefs.put("unity_game_newb_reward_obtain", true);
    // ReferPrefs is written here only so the last assertion can show that the clears leave it
    // alone.
    ReferPrefs.put("show_by_refer", true);
    assertEquals(5, LocalPrefs.get("match_3_finished_max_level", 0));
    assertTrue(LocalPrefs.get("unity_game_newb_reward_obtain", false));

    // The test treats clearing both LocalPrefs and ModelCache as the logout, and every LocalPrefs
    // read after it must give its default again.
    LocalPrefs.clear();
    ModelCache.clear();
    assertEquals(0, LocalPrefs.get("match_3_finished_max_level", 0));
    assertFalse(LocalPrefs.getBoolean("unity_game_newb_reward_obtain", false));
    // The referrer's flags are not the user's, so a logout keeps them.
    assertTrue(ReferPrefs.get("show_by_refer", false));
  }
}
