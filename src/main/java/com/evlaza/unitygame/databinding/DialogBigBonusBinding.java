/*
 * Base binding for the dialog_big_bonus layout, exposing six views: two ImageViews, a
 * ShapeLinearLayout and three TextViews. The protected constructor stores the views an
 * implementing subclass found, and the static overloads either inflate the layout or bind an
 * existing view to it. Calls that omit the component argument forward
 * DataBindingUtil.getDefaultComponent(), so every chain reaches bind or inflateInternal with the
 * layout id fixed.
 */
package com.evlaza.unitygame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaza.common.widget.customview.ShapeLinearLayout;
import com.evlaza.match3.R;

public abstract class DialogBigBonusBinding extends ViewDataBinding {

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeLinearLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topDecor;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observer table; each view field is
   * assigned once here and is final.
   */
  protected DialogBigBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ShapeLinearLayout content, TextView desc, TextView tip, TextView title,
      ImageView topDecor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.content = content;
    this.desc = desc;
    this.tip = tip;
    this.title = title;
    this.topDecor = topDecor;
  }

  @Deprecated
  public static DialogBigBonusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is a DialogBigBonusBinding.
    return (DialogBigBonusBinding)bind(component, view, R.layout.dialog_big_bonus);
  }

  @Deprecated
  @NonNull
  public static DialogBigBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.dialog_big_bonus, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBigBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBigBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.dialog_big_bonus, null, false, component);
  }

  @NonNull
  public static DialogBigBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBigBonusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
