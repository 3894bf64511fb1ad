/*
 * Logs the level 5 milestone and a rewarded video play through GameEvents, then reads each event's
 * request from Branch's queue and checks its description, custom data and first content item. The
 * content item must carry the user id as identifier, the label as title and description, both
 * index flags, version 1.2.0 and a time stamp matching TIME.
 */
package com.evlaza.unitygame.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evlaza.unitygame.app.App;

import io.branch.referral.BranchQueue;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A level milestone and an ad play are logged through Branch with their metadata. */
@RunWith(RobolectricTestRunner.class)
public class GameEventsTest {
  /**
   * Three-letter day and month, a one- or two-digit day of month, hh:mm:ss, then a four-digit
   * year, with no time zone between them.
   */
  private static final String TIME = "\\w{3} \\w{3} \\d{1,2} \\d{2}:\\d{2}:\\d{2} \\d{4}";

  /** The named event's request, waiting in Branch's queue to be sent. */
  private static JSONObject queuedEvent(String name) {
    // A null result means Branch never queued the event, and the assert names it.
    JSONObject post = BranchQueue.event(name);
    assertNotNull("Branch has no " + name + " event", post);
    return post;
  }

  /** Checks the content item's id, labels, index modes and version, and returns it. */
  private static JSONObject contentItem(JSONObject event, String label) throws JSONException {
    JSONObject item = event.getJSONArray("content_items").getJSONObject(0);
    // The identifier is the current user id as a string.
    assertEquals(String.valueOf(App.getInstance().getUserId()), item.getString("$canonical_identifier"));
    assertEquals(label, item.getString("$og_title"));
    assertEquals(label, item.getString("$og_description"));
    // Both indexable flags must be true.
    assertTrue(item.getBoolean("$publicly_indexable") && item.getBoolean("$locally_indexable"));
    assertEquals("1.2.0", item.getString("version_name"));
    return item;
  }

  @Test public void levelAndAdEventsCarryTheirMetadata() throws JSONException {
    // Both events are queued before either is read, so one queue holds both.
    GameEvents.completeLevel5();
    GameEvents.playRewardedVideoAd("unity_game_reward");

    JSONObject level = queuedEvent("complete_level_5");
    assertEquals("Game Complete Level 5", level.getJSONObject("event_data").getString("description"));
    assertEquals("Golden Match 3", level.getJSONObject("custom_data").getString("game name"));
    // The level event's content item carries complete_level_time in the TIME format.
    assertTrue(contentItem(level, "Game Complete Level 5").getString("complete_level_time").matches(TIME));

    JSONObject ad = queuedEvent("REWARDED_VIDEO");
    assertEquals("Rewarded", ad.getJSONObject("event_data").getString("description"));
    assertEquals("unity_game_reward", ad.getJSONObject("custom_data").getString("custom_invoke_source"));
    // The ad event's content item carries play_ad_time instead, in the same format.
    assertTrue(contentItem(ad, "Play Rewarded AD").getString("play_ad_time").matches(TIME));
  }
}
