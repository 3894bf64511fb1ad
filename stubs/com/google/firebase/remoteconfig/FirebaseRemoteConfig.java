package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (Firebase is not served here). It has
 * no server: the values are the in-app defaults, read from an XML resource of
 * {@code <defaultsMap><entry><key/><value/></entry>...</defaultsMap>}, and a fetch brings nothing
 * new.
 */
public class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;

  private final FirebaseApp app;
  private final Map<String, String> values = new HashMap<>();

  private FirebaseRemoteConfig(FirebaseApp app) {
    this.app = app;
  }

  /** The instance of the default FirebaseApp, which must be initialized. */
  public static synchronized FirebaseRemoteConfig getInstance() {
    FirebaseApp app = FirebaseApp.getInstance();
    if (instance == null || instance.app != app) {
      instance = new FirebaseRemoteConfig(app);
    }
    return instance;
  }

  /** With no server to fetch from, there is no fetch interval to keep. */
  public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
  }

  /** Sets the defaults from the XML resource with the given id. */
  public void setDefaults(int resourceId) {
    XmlResourceParser parser = app.getApplicationContext().getResources().getXml(resourceId);
    try {
      String tag = null;
      String key = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
        } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
          key = parser.getText().trim();
        } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
          // Values here merge into those from earlier calls, where Firebase replaces the whole set
          // of defaults on each call.
          values.put(key, parser.getText().trim());
        } else if (event == XmlPullParser.END_TAG) {
          tag = null;
        }
      }
    } catch (XmlPullParserException | IOException e) {
      throw new IllegalArgumentException("Can't read the defaults resource " + resourceId, e);
    } finally {
      parser.close();
    }
  }

  /** Sets the defaults from a map of keys to values. */
  public void setDefaults(Map<String, Object> defaults) {
    for (Map.Entry<String, Object> entry : defaults.entrySet()) {
      values.put(entry.getKey(), String.valueOf(entry.getValue()));
    }
  }

  /** Completes at once: with no server nothing is fetched, so nothing new is activated. */
  public Task<Boolean> fetchAndActivate() {
    return Tasks.forResult(false);
  }

  /** The value as a long, 0 when the key has none. */
  public long getLong(String key) {
    String value = values.get(key);
    // A value that is not a number throws NumberFormatException here; Firebase gives 0 instead.
    return value == null ? 0L : Long.parseLong(value);
  }
}
