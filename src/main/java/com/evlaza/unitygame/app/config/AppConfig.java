/*
 * Holds the run's settings as static fields; the system properties are read once, when the class
 * is first loaded, and the ad, link and Facebook keys are fixed constants.
 */
package com.evlaza.unitygame.app.config;

import com.evlaza.minijoyad.AdConfig;

/**
 * Build and run settings. A run sets them with system properties (-Dapp.debug, -Dapp.base_url,
 * -Dapp.channel); a test may also set {@link #baseUrl} and {@link #channel} before it starts a screen.
 */
public final class AppConfig {
  /** Debug build: debug logs, ARouter's debug mode and the remote config's debug keys. */
  public static final boolean DEBUG = Boolean.parseBoolean(System.getProperty("app.debug", "true"));
  /**
   * Starts equal to DEBUG but is not final, so code may change it at run time, while DEBUG keeps
   * the value the property gave.
   */
  public static boolean isDebug = DEBUG;

  /** The game server's and the web pages' base URL, e.g. "http://localhost:8080/". */
  public static String baseUrl = System.getProperty("app.base_url", "http://localhost:8080/");

  /** The build's channel (-Dapp.channel); "googleplay_lite_us_match3" is the Play Store's. */
  public static String channel = System.getProperty("app.channel", "googleplay_lite_us_match3");

  public static final AdConfig adConfig = new AdConfig("YOUR_EVLAZA_AD_APP_KEY");

  public static final String BRANCH_KEY = "key_live_YOUR_BRANCH_KEY";

  public static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
}
