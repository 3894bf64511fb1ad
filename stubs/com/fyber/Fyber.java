package com.fyber;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the Fyber offer-wall SDK's start-up builder and its settings. It reaches no
 * network: starting keeps the user id in the one settings object.
 */
public final class Fyber {
  private static final Settings settings = new Settings();

  private String userId;

  private Fyber() {}

  /** A start-up builder for the given Fyber app id. */
  public static Fyber with(String appId, Activity activity) {
    // The app id and activity are ignored in this stub, unlike Fyber, which starts its SDK for
    // that app.
    return new Fyber();
  }

  /** Sets the user id. */
  public Fyber withUserId(String userId) {
    this.userId = userId;
    return this;
  }

  /** Sets the security token. */
  public Fyber withSecurityToken(String securityToken) {
    return this;
  }

  /** Adds custom parameters. */
  public Fyber withParameters(Map<String, String> parameters) {
    return this;
  }

  /** Starts the SDK and returns its settings. */
  public Settings start() {
    settings.userId = userId;
    return settings;
  }

  /** The SDK's settings. */
  public static final class Settings {
    private String userId;

    /** Sets the user id. */
    public Settings updateUserId(String userId) {
      this.userId = userId;
      return this;
    }

    /** Sets one custom parameter. */
    public Settings addParameter(String key, String value) {
      return this;
    }

    public String getUserId() {
      return userId;
    }
  }
}
