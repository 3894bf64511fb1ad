package d.e.j;

import android.content.Intent;

/**
 * Stand-in for the Fyber offer-wall SDK's request callback, under the name a release build's
 * shrinker gave it (d.e.j.c_2): told the offer wall's intent, or the error of the request.
 */
public interface c_2 {
  /** Offers are available: the intent opens the offer wall. */
  void a(Intent intent);

  /** The request failed. */
  void a(d_2 error);
}
