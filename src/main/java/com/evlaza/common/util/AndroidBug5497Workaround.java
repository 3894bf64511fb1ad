/*
 * Attaches a global layout listener to the first child of the activity's content view. On each
 * layout pass the listener compares the visible frame's bottom with the last value it saw; when
 * the two differ, it sets the child's height to the new value. release removes the same listener
 * instance.
 */
package com.evlaza.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * In full-screen mode the window does not resize for the soft keyboard (Android issue 5497).
 * This shrinks the content view to the visible area whenever that changes.
 */
public final class AndroidBug5497Workaround {
  private final View mChild;
  /**
   * Kept in a field so release can remove the very instance that was added.
   */
  private final ViewTreeObserver.OnGlobalLayoutListener mListener = this::possiblyResizeChildOfContent;
  private int mUsableHeightPrevious;

  public static AndroidBug5497Workaround assistActivity(Activity activity) {
    return new AndroidBug5497Workaround(activity);
  }

  private AndroidBug5497Workaround(Activity activity) {
    FrameLayout content = activity.findViewById(android.R.id.content);
    mChild = content.getChildAt(0);
    mChild.getViewTreeObserver().addOnGlobalLayoutListener(mListener);
  }

  private void possiblyResizeChildOfContent() {
    Rect r = new Rect();
    mChild.getWindowVisibleDisplayFrame(r);
    // This is the bottom edge of the visible frame measured from the top of the screen, so the
    // area above r.top is included.
    int usableHeight = r.bottom;
    // Only a change triggers a new layout. Requesting one on every pass would repeat forever,
    // since each layout fires this listener again.
    if (usableHeight != mUsableHeightPrevious) {
      ViewGroup.LayoutParams params = mChild.getLayoutParams();
      params.height = usableHeight;
      mChild.requestLayout();
      mUsableHeightPrevious = usableHeight;
    }
  }

  public void release() {
    mChild.getViewTreeObserver().removeOnGlobalLayoutListener(mListener);
  }
}
