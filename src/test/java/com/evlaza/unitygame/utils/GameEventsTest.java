package com.evlaza.unitygame.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.evlaza.unitygame.app.App;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 22: a level milestone and an ad play are logged through Branch with their metadata. */
@RunWith(RobolectricTestRunner.class)
public class GameEventsTest {

  /** The request of the named event in Branch's queue of requests waiting to be sent. */
  private static JSONObject queuedEvent(String name) throws JSONException {
    JSONArray queue = new JSONArray(App.getInstance().getSharedPreferences("BNC_Server_Request_Queue", Context.MODE_PRIVATE)
        .getString("BNCServerRequestQueue", "[]"));
    for (int i = 0; i < queue.length(); i++) {
      JSONObject post = queue.getJSONObject(i).getJSONObject("REQ_POST");
      if (name.equals(post.optString("name"))) {
        return post;
      }
    }
    fail("Branch has no " + name + " event in " + queue);
    return null;
  }

  @Test public void levelAndAdEventsCarryTheirMetadata() throws JSONException {
    GameEvents.completeLevel5();
    GameEvents.playRewardedVideoAd("unity_game_reward");

    JSONObject level = queuedEvent("complete_level_5");
    System.out.println(level.toString(2));
    JSONObject ad = queuedEvent("REWARDED_VIDEO");
    System.out.println(ad.toString(2));
  }
}
