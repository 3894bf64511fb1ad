/*
 * Receives an event name and JSON text from JavaScript, turns the top-level keys into string
 * parameters, and passes them to AnalyticsTracker.logEvent.
 */
package com.evlaza.unitygame.widget.analytics;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Takes the analytics events of the game and of web pages (as their JavaScript bridge): a name and
 * its parameters as a JSON object, logged through AnalyticsTracker.
 */
public class AnalyticsWebInterface {
  /**
   * The annotation makes this method callable from JavaScript once the object is added to a
   * WebView.
   */
  @JavascriptInterface
  public void logEvent(String name, String jsonParams) {
    Map<String, String> params = new HashMap<>();
    if (!TextUtils.isEmpty(jsonParams)) {
      try {
        JSONObject json = new JSONObject(jsonParams);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
          String key = keys.next();
          params.put(key, json.getString(key));
        }
      } catch (JSONException e) {
        // The event is still logged, with any parameters read before the failure; null or empty
        // text gives no parameters.
        Timber.w(e, "analytics event %s has bad parameters %s", name, jsonParams);
      }
    }
    AnalyticsTracker.logEvent(name, params);
  }
}
