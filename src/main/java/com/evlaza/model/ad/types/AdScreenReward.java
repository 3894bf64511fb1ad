/*
 * Gson fills the two fields from reward_type and reward_amount, and there are no setters.
 * ApiService returns it for screen rewards, reward videos and slot spins.
 */
package com.evlaza.model.ad.types;

import com.google.gson.annotations.SerializedName;

/** The server's screen reward (the special level's treasure box). */
public class AdScreenReward {
  @SerializedName("reward_type") private String rewardType;
  @SerializedName("reward_amount") private int rewardAmount;

  /** "cash" or "joy". */
  public String rewardType() {
    return rewardType;
  }

  public int rewardAmount() {
    return rewardAmount;
  }
}
