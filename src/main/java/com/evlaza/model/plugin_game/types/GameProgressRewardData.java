/*
 * Bundles a level reward, the full list of level rewards and an index into that list, so a reward
 * dialog can receive them as one Parcelable. Outside parceling, create is the only way to build
 * one. CREATOR rebuilds it in the order writeToParcel wrote it: reward, list, index.
 */
package com.evlaza.model.plugin_game.types;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * What a reward dialog shows of the level progress: the reward the server gave for the level (none
 * for a miss or the newbie gift), the levels' rewards and the index of the current level in them.
 */
public class GameProgressRewardData implements Parcelable {
  /**
   * Null when no reward was granted; writeParcelable and readParcelable carry the null through.
   */
  @Nullable private final GameLevelReward gameLevelResponse;
  private final List<GameLevelReward> gameLevelRewards;
  /**
   * A position in gameLevelRewards, for example 2 for the third entry.
   */
  private final int gameLevelIndex;

  private GameProgressRewardData(@Nullable GameLevelReward gameLevelResponse, List<GameLevelReward> gameLevelRewards,
      int gameLevelIndex) {
    this.gameLevelResponse = gameLevelResponse;
    this.gameLevelRewards = gameLevelRewards;
    this.gameLevelIndex = gameLevelIndex;
  }

  public static GameProgressRewardData create(@Nullable GameLevelReward gameLevelResponse,
      List<GameLevelReward> gameLevelRewards, int gameLevelIndex) {
    return new GameProgressRewardData(gameLevelResponse, gameLevelRewards, gameLevelIndex);
  }

  @Nullable public GameLevelReward gameLevelResponse() {
    return gameLevelResponse;
  }

  public List<GameLevelReward> gameLevelRewards() {
    return gameLevelRewards;
  }

  public int gameLevelIndex() {
    return gameLevelIndex;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the read order in CREATOR. Swapping two lines here shifts every
    // later read.
    dest.writeParcelable(gameLevelResponse, flags);
    dest.writeTypedList(gameLevelRewards);
    dest.writeInt(gameLevelIndex);
  }

  public static final Creator<GameProgressRewardData> CREATOR = new Creator<GameProgressRewardData>() {
    @Override public GameProgressRewardData createFromParcel(Parcel in) {
      // Java evaluates the arguments left to right, so the reads happen in the written order. A
      // null list written by writeTypedList comes back as null from createTypedArrayList.
      return new GameProgressRewardData(in.readParcelable(GameLevelReward.class.getClassLoader()),
          in.createTypedArrayList(GameLevelReward.CREATOR), in.readInt());
    }

    @Override public GameProgressRewardData[] newArray(int size) {
      return new GameProgressRewardData[size];
    }
  };
}
