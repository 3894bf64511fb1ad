/*
 * Forwards the code and XML constructors to FrameLayout, so it lays out its children as a plain
 * FrameLayout does.
 */
package com.evlaza.common.widget.bubble;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The container of a tip bubble, e.g. a level reward's tip over the progress bar. */
public class BubbleLayout extends FrameLayout {
  public BubbleLayout(Context context) {
    super(context);
  }

  public BubbleLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
