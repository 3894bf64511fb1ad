/*
 * An event object that carries the server's message about the banned account to whoever handles
 * it.
 */
package com.evlaza.common.utils.net;

/** Posted by the API client when the server answers that the account is banned. */
public class AccountBannedEvent {
  private final String message;

  public AccountBannedEvent(String message) {
    this.message = message;
  }

  /** The server's message. */
  public String getMessage() {
    return message;
  }
}
