package d.e;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the Fyber offer-wall SDK's start-up builder, under the names a release build's
 * shrinker gave it (d.e.a_2, its session d.e.a_2.c_2), which is how the app calls it. It reaches no
 * network: starting keeps the user id in the one session.
 */
public final class a_2 {
  private static final c_2 session = new c_2();

  private String userId;

  private a_2() {}

  /** A start-up builder for the given Fyber app id. */
  public static a_2 a(String appId, Activity activity) {
    return new a_2();
  }

  /** Sets the user id. */
  public a_2 b(String userId) {
    this.userId = userId;
    return this;
  }

  /** Sets the security token. */
  public a_2 a(String securityToken) {
    return this;
  }

  /** Adds custom parameters. */
  public a_2 a(Map<String, String> parameters) {
    return this;
  }

  /** Starts the SDK and returns its session. */
  public c_2 a() {
    session.userId = userId;
    return session;
  }

  /** The SDK's session. */
  public static final class c_2 {
    private String userId;

    /** Sets the user id. */
    public c_2 a(String userId) {
      this.userId = userId;
      return this;
    }

    /** Sets one custom parameter. */
    public c_2 a(String key, String value) {
      return this;
    }

    public String getUserId() {
      return userId;
    }
  }
}
