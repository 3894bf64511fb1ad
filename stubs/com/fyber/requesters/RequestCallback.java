package com.fyber.requesters;

import android.content.Intent;

/**
 * Stand-in for the Fyber offer-wall SDK's request callback: told the offer wall's intent, or the
 * error of the request.
 */
public interface RequestCallback {
  /** Offers are available: the intent opens the offer wall. */
  void onAdAvailable(Intent intent);

  /** The request failed. */
  void onRequestError(RequestError error);
}
