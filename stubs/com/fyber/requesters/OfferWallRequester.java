package com.fyber.requesters;

import android.content.Context;

/**
 * Stand-in for the Fyber offer-wall SDK's offer-wall requester. With no Fyber server, each request
 * is answered with no offers.
 */
public final class OfferWallRequester {
  private final RequestCallback callback;

  private OfferWallRequester(RequestCallback callback) {
    this.callback = callback;
  }

  /** A requester that tells the callback how the request ends. */
  public static OfferWallRequester create(RequestCallback callback) {
    return new OfferWallRequester(callback);
  }

  /** Adds one custom parameter to the request. */
  public OfferWallRequester addParameter(String key, String value) {
    // The parameter is dropped in this stub, while Fyber sends it with the request.
    return this;
  }

  /** Requests the offer wall. */
  public void request(Context context) {
    callback.onRequestError(RequestError.NO_OFFERS);
  }
}
