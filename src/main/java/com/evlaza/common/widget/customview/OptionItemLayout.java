/*
 * A text view that can swap its end compound drawable at runtime while keeping the other three.
 */
package com.evlaza.common.widget.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A row of the options screen: its label (android:text) after its icon (android:drawableStart),
 * and a tag drawable at its end, e.g. the payment method of the withdraw row.
 */
public class OptionItemLayout extends AppCompatTextView {
  public OptionItemLayout(Context context) {
    super(context);
  }

  public OptionItemLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setEndDrawableTop(@DrawableRes int resId) {
    // Relative order is start, top, end, bottom; only index 2, the end, is replaced, and the new
    // drawable takes its intrinsic bounds.
    Drawable[] drawables = getCompoundDrawablesRelative();
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1],
        AppCompatResources.getDrawable(getContext(), resId), drawables[3]);
  }
}
