/*
 * Holds the text that App.onShareEvent puts into a send intent's EXTRA_TEXT.
 */
package com.evlaza.common.widget.event;

/** Asks for the system share sheet with the given text. */
public class ShareEvent {
  private final String content;

  public ShareEvent(String content) {
    this.content = content;
  }

  public String getContent() {
    return content;
  }
}
