/*
 * Forwards a view's click to a shared callback, together with the fixed source id the listener was
 * built with, so one callback can serve many views and tell them apart by id.
 */
package com.evlaza.unitygame.binding.callback;

import android.view.View;

/**
 * A click listener that a binding sets on a view: each click goes to the binding with the
 * listener's source id, which tells the binding's handler which expression to run.
 */
public final class ClickListener implements View.OnClickListener {
  private final ClickCallback mCallback;
  private final int mSourceId;

  public ClickListener(ClickCallback callback, int sourceId) {
    mCallback = callback;
    mSourceId = sourceId;
  }

  @Override public void onClick(View view) {
    mCallback._internalCallbackOnClick(mSourceId, view);
  }

  public interface ClickCallback {
    void _internalCallbackOnClick(int sourceId, View view);
  }
}
