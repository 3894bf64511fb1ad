/*
 * Ties the dialog to its context's lifecycle: with a LifecycleOwner context, the ON_DESTROY event
 * dismisses it, and any other context leaves it unobserved.
 */
package com.evlaza.common.widget;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** A progress dialog dismissed when the activity that shows it is destroyed. */
public class LifecycleProgressDialog extends ProgressDialog implements LifecycleEventObserver {

  public LifecycleProgressDialog(Context context) {
    super(context);
    if (context instanceof LifecycleOwner) {
      ((LifecycleOwner) context).getLifecycle().addObserver(this);
    }
  }

  @Override public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
    // Other events are ignored, so the dialog stays visible across pause and stop.
    if (event == Lifecycle.Event.ON_DESTROY) {
      dismiss();
    }
  }
}
