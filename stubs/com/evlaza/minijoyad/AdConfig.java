package com.evlaza.minijoyad;

/**
 * Stand-in for the maker's ad layer's set-up (the ad layer is not public): the app key that
 * EvlaZaAdManager.init is given.
 */
public final class AdConfig {
  private final String appKey;

  public AdConfig(String appKey) {
    this.appKey = appKey;
  }

  public String getAppKey() {
    return appKey;
  }
}
