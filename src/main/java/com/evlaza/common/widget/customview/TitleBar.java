/*
 * A Toolbar subclass with no behaviour of its own: both constructors pass straight to Toolbar.
 */
package com.evlaza.common.widget.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/** A screen's title bar: its title and the back navigation. */
public class TitleBar extends Toolbar {
  public TitleBar(Context context) {
    super(context);
  }

  /**
   * The attribute-set constructor is the one layout inflation calls.
   */
  public TitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
