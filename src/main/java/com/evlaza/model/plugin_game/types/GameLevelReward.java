/*
 * A parcelable level reward. Gson fills it from the level config's JSON keys, and it travels
 * between screens through a Parcel.
 */
package com.evlaza.model.plugin_game.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** A level's reward from the server's level config: a chest, or cash or joy of an amount. */
public class GameLevelReward implements Parcelable {
  @SerializedName("is_chest") private boolean chest;
  @SerializedName("reward_type") private String rewardType;
  @SerializedName("reward_amount") private int rewardAmount;

  public boolean isChest() {
    return chest;
  }

  /** "cash" or "joy". */
  public String rewardType() {
    return rewardType;
  }

  public int rewardAmount() {
    return rewardAmount;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // The boolean goes as 1 or 0. createFromParcel reads the fields in this same order, so a new
    // field must be added to both methods.
    dest.writeInt(chest ? 1 : 0);
    dest.writeString(rewardType);
    dest.writeInt(rewardAmount);
  }

  public static final Creator<GameLevelReward> CREATOR = new Creator<GameLevelReward>() {
    @Override public GameLevelReward createFromParcel(Parcel in) {
      // Built through the implicit no-argument constructor, then filled field by field.
      GameLevelReward reward = new GameLevelReward();
      reward.chest = in.readInt() == 1;
      reward.rewardType = in.readString();
      reward.rewardAmount = in.readInt();
      return reward;
    }

    @Override public GameLevelReward[] newArray(int size) {
      return new GameLevelReward[size];
    }
  };
}
