package com.fyber.requesters;

/**
 * Stand-in for the Fyber offer-wall SDK's request error.
 */
public enum RequestError {
  NO_OFFERS("No offers available");

  private final String description;

  RequestError(String description) {
    this.description = description;
  }

  public String getDescription() {
    return description;
  }
}
