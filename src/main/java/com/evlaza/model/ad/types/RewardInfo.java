/*
 * An immutable cash and joy pair. It is built only through the three factories, which fill the
 * unused side with 0, and reaches a dialog as a Parcelable.
 */
package com.evlaza.model.ad.types;

import android.os.Parcel;
import android.os.Parcelable;

/** The cash and joy a reward dialog shows and claims. */
public class RewardInfo implements Parcelable {
  private final int cash;
  private final int joy;

  /**
   * Private, so every instance comes from a factory or from CREATOR.
   */
  private RewardInfo(int cash, int joy) {
    this.cash = cash;
    this.joy = joy;
  }

  public static RewardInfo reward(int cash, int joy) {
    return new RewardInfo(cash, joy);
  }

  public static RewardInfo rewardCash(int cash) {
    return new RewardInfo(cash, 0);
  }

  public static RewardInfo rewardJoy(int joy) {
    return new RewardInfo(0, joy);
  }

  public int rewardCash() {
    return cash;
  }

  public int rewardJoy() {
    return joy;
  }

  public boolean hasReward() {
    // A positive amount on either side is enough. reward(0, 3) gives true; reward(0, 0) gives
    // false, as do negative amounts alone.
    return cash > 0 || joy > 0;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(cash);
    dest.writeInt(joy);
  }

  public static final Creator<RewardInfo> CREATOR = new Creator<RewardInfo>() {
    @Override public RewardInfo createFromParcel(Parcel in) {
      // Java evaluates the arguments left to right, so cash is read before joy, matching
      // writeToParcel.
      return new RewardInfo(in.readInt(), in.readInt());
    }

    @Override public RewardInfo[] newArray(int size) {
      return new RewardInfo[size];
    }
  };
}
