/*
 * Remembers the text set in XML at construction as the title; setContentText then rewrites the
 * view as title, colon and content, for example "Version: 1.2".
 */
package com.evlaza.common.widget.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A row of a menu: its title (android:text) followed by its content. */
public class MenuItemLayout extends AppCompatTextView {
  private CharSequence mTitle;

  public MenuItemLayout(Context context) {
    this(context, null);
  }

  public MenuItemLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Captured once, so later setText calls do not change the title.
    mTitle = getText();
  }

  public void setContentText(CharSequence content) {
    setText(mTitle + ": " + content);
  }
}
