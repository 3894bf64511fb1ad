package d.e.j;

import android.content.Context;

/**
 * Stand-in for the Fyber offer-wall SDK's offer-wall requester, under the name a release build's
 * shrinker gave it (d.e.j.b_2). With no Fyber server, each request is answered with no offers.
 */
public final class b_2 {
  private final c_2 callback;

  private b_2(c_2 callback) {
    this.callback = callback;
  }

  /** A requester that tells the callback how the request ends. */
  public static b_2 a(c_2 callback) {
    return new b_2(callback);
  }

  /** Adds one custom parameter to the request. */
  public b_2 a(String key, String value) {
    return this;
  }

  /** Requests the offer wall. */
  public void a(Context context) {
    callback.a(d_2.NO_OFFERS);
  }
}
