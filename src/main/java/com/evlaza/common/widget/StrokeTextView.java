/*
 * Only forwards the two standard constructors, so it inflates from XML and otherwise draws as an
 * AppCompatTextView.
 */
package com.evlaza.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The bonus amount's text over the game. */
public class StrokeTextView extends AppCompatTextView {
  public StrokeTextView(Context context) {
    super(context);
  }

  public StrokeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
