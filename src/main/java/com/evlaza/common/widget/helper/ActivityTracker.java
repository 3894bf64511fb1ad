/*
 * Counts started activities through application lifecycle callbacks to tell whether any screen is
 * visible. register seeds the count from the registering activity and subscribes to its
 * Application. onActivityStarted and onActivityStopped then move the count up and down, and
 * isForeground reports whether it is above zero. The singleton holds one registration at a time.
 */
package com.evlaza.common.widget.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Tracks whether the app is in the foreground, from the activities started and stopped after the
 * game screen registers it.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
  /**
   * Created eagerly; every caller shares this one count.
   */
  private static final ActivityTracker INSTANCE = new ActivityTracker();

  private Application mApplication;
  /**
   * Started activities not yet stopped since register; 0 while unregistered.
   */
  private int mStarted;

  public static ActivityTracker getInstance() {
    return INSTANCE;
  }

  public void register(Activity activity) {
    // Clearing first stops a second register from adding this object to the callbacks twice and
    // counting each start twice.
    unregister();
    mApplication = activity.getApplication();
    // Later starts and stops are counted from the registering activity's own state.
    mStarted = activity instanceof LifecycleOwner
        && ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) ? 1 : 0;
    // Subscribing after seeding matters. If the registering activity is still only created, its
    // own onActivityStarted takes the count from 0 to 1, not 2.
    mApplication.registerActivityLifecycleCallbacks(this);
  }

  public void unregister() {
    if (mApplication != null) {
      mApplication.unregisterActivityLifecycleCallbacks(this);
      mApplication = null;
    }
    // Reset even when nothing was registered, so isForeground reads false until the next register.
    mStarted = 0;
  }

  public boolean isForeground() {
    return mStarted > 0;
  }

  @Override public void onActivityStarted(@NonNull Activity activity) {
    mStarted++;
  }

  @Override public void onActivityStopped(@NonNull Activity activity) {
    mStarted--;
  }

  @Override public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
  }

  @Override public void onActivityResumed(@NonNull Activity activity) {
  }

  @Override public void onActivityPaused(@NonNull Activity activity) {
  }

  @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
  }

  @Override public void onActivityDestroyed(@NonNull Activity activity) {
  }
}
