/*
 * Holds five display values for Gson to serialize. The field names are the JSON keys, so renaming
 * one changes what the receiving side reads, and create is the only way to build one.
 */
package com.evlaza.unitygame.widget.types;

/**
 * The user's info that Unity gets in NativeSetUserInfo, as Gson writes it: balances as shown, the
 * region ("IN" or "US"), and normal_mode, the game without lucky play's cash rewards.
 */
public class CommonUnityParams {
  private final String avatar;
  private final String region;
  private final String cash;
  private final String joy;
  private final boolean normal_mode;

  private CommonUnityParams(String avatar, String region, String cash, String joy, boolean normalMode) {
    this.avatar = avatar;
    this.region = region;
    this.cash = cash;
    this.joy = joy;
    this.normal_mode = normalMode;
  }

  public static CommonUnityParams create(String avatar, String region, String cash, String joy, boolean normalMode) {
    return new CommonUnityParams(avatar, region, cash, joy, normalMode);
  }
}
