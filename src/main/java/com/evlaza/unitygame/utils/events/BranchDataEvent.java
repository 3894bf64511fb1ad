/*
 * Carries one JSONObject of session data as an immutable event, set once in the constructor.
 */
package com.evlaza.unitygame.utils.events;

import org.json.JSONObject;

/** Branch's session data (install referring params), posted sticky once Branch has it. */
public class BranchDataEvent {
  private final JSONObject data;

  public BranchDataEvent(JSONObject data) {
    this.data = data;
  }

  public JSONObject getData() {
    return data;
  }
}
