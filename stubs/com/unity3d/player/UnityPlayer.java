package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.InputEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine's UnityPlayer. The engine is not rebuilt: this is a plain view in
 * the game's place that takes the lifecycle calls its activity makes, and keeps each message the
 * app sends to the engine so that a run can read it. The engine's calls into the app
 * (GameCallbacks) are made by the run.
 */
public class UnityPlayer extends FrameLayout {
  /** Each message sent to the engine, oldest first, as {game object, method, message}. */
  private static final List<String[]> sentMessages = new ArrayList<>();

  public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
    super(context);
    setBackgroundColor(Color.rgb(32, 48, 96));
    TextView label = new TextView(context);
    label.setText("Unity player");
    label.setTextColor(Color.WHITE);
    addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }

  /** Sends a message to a method of a game object in the engine's scene. */
  public static void UnitySendMessage(String gameObject, String methodName, String message) {
    sentMessages.add(new String[] { gameObject, methodName, message });
  }

  /** The messages sent so far; a run may clear it. */
  public static List<String[]> sentMessages() {
    return sentMessages;
  }

  public void newIntent(Intent intent) {
  }

  /**
   * This does nothing here, while Unity's player pauses the engine.
   */
  public void pause() {
  }

  public void resume() {
  }

  public void destroy() {
    // This only removes the label here, while Unity's player also shuts the engine down.
    removeAllViews();
  }

  public void configurationChanged(Configuration newConfig) {
  }

  public void windowFocusChanged(boolean hasFocus) {
  }

  public void lowMemory() {
  }

  /** The engine takes every key and motion event it is given. */
  public boolean injectEvent(InputEvent event) {
    return true;
  }
}
