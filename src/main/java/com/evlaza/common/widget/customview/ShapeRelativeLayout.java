/*
 * Adds nothing to RelativeLayout: both constructors pass straight through, so all look and layout
 * come from XML attributes.
 */
package com.evlaza.common.widget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout whose shape comes from the background its layout gives it. */
public class ShapeRelativeLayout extends RelativeLayout {
  public ShapeRelativeLayout(Context context) {
    super(context);
  }

  /**
   * The attribute-set constructor is the one layout inflation calls, which lets this class be used
   * in XML.
   */
  public ShapeRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
