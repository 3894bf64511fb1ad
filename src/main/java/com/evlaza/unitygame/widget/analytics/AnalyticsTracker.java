/*
 * Sends named custom events through Branch's BranchEvent, each carrying either one optional
 * "value" property or a map of properties. Every event is logged with the application as context,
 * and the track and trackEvent methods forward to logEvent.
 */
package com.evlaza.unitygame.widget.analytics;

import androidx.annotation.Nullable;

import com.evlaza.unitygame.app.App;

import io.branch.referral.util.BranchEvent;

import java.util.Map;

/**
 * Logs the app's custom events through Branch: a name, and a value (a source, a dialog, a choice)
 * or the parameters of a game or web page event.
 */
public final class AnalyticsTracker {
  public static void logEvent(String name) {
    // The cast picks the String overload, since a bare null would also fit the Map one.
    logEvent(name, (String) null);
  }

  public static void logEvent(String name, @Nullable String value) {
    BranchEvent event = new BranchEvent(name);
    // A null value sends the event with no custom properties.
    if (value != null) {
      event.addCustomDataProperty("value", value);
    }
    event.logEvent(App.getInstance());
  }

  public static void logEvent(String name, Map<String, String> params) {
    BranchEvent event = new BranchEvent(name);
    for (Map.Entry<String, String> param : params.entrySet()) {
      event.addCustomDataProperty(param.getKey(), param.getValue());
    }
    event.logEvent(App.getInstance());
  }

  public static void trackEvent(String name) {
    logEvent(name);
  }

  public static void trackEvent(String name, String value) {
    logEvent(name, value);
  }

  public static void track(String name, String value) {
    logEvent(name, value);
  }
}
