/*
 * An immutable pair of strings. data is kept as raw JSON text for the receiver to parse.
 */
package com.evlaza.model.base.types;

/** An event a web page sends to the app through its bridge: a name and its JSON data. */
public class WebEvent {
  private final String name;
  private final String data;

  public WebEvent(String name, String data) {
    this.name = name;
    this.data = data;
  }

  public String name() {
    return name;
  }

  public String data() {
    return data;
  }
}
