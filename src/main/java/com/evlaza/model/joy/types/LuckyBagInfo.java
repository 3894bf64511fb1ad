/*
 * Gson fills it from the lucky_bag answers. id is what luckyBagOpen sends back to open a cash bag.
 */
package com.evlaza.model.joy.types;

import com.google.gson.annotations.SerializedName;

/** A lucky bag the server granted: joy at once, or cash once the bag with this id is opened. */
public class LuckyBagInfo {
  private int id;
  @SerializedName("reward_type") private String rewardType;
  @SerializedName("reward_amount") private int rewardAmount;

  public int id() {
    return id;
  }

  /** "joy" or "cash". */
  public String rewardType() {
    return rewardType;
  }

  public int rewardAmount() {
    return rewardAmount;
  }
}
