/*
 * An AppCompatTextView whose setColor swaps in a new rounded background filled with a single
 * colour; everything else is plain text view behaviour.
 */
package com.evlaza.common.widget.customview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.evlaza.common.support.display.ScreenUtils;

/** A text button on a rounded, solid-coloured shape. */
public class ShapeTextView extends AppCompatTextView {
  public ShapeTextView(Context context) {
    super(context);
  }

  public ShapeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Fills the rounded shape with the colour. */
  public void setColor(@ColorInt int color) {
    GradientDrawable shape = new GradientDrawable();
    // The 24dp radius goes through ScreenUtils.dp2px, so it scales with screen density; each call
    // builds a fresh drawable and replaces any earlier background.
    shape.setCornerRadius(ScreenUtils.dp2px(24));
    shape.setColor(color);
    setBackground(shape);
  }
}
