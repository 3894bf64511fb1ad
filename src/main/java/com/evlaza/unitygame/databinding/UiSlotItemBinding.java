/*
 * Abstract data-binding class for the ui_slot_item layout that exposes the layout's one
 * SimpleDraweeView as icon. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.ui_slot_item, and the data-binding runtime
 * picks the concrete binding object for that layout id.
 */
package com.evlaza.unitygame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlaza.match3.R;

public abstract class UiSlotItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView icon;

  protected UiSlotItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here and never reassigned, so callers can hold the reference for as long as the
    // binding lives.
    this.icon = icon;
  }

  @NonNull
  public static UiSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so the result matches calling the deprecated
    // component overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UiSlotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiSlotItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime resolves the binding from R.layout.ui_slot_item, and the cast assumes the view
    // was inflated from that layout.
    return (UiSlotItemBinding)bind(component, view, R.layout.ui_slot_item);
  }

  @Deprecated
  @NonNull
  public static UiSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UiSlotItemBinding>inflateInternal(inflater, R.layout.ui_slot_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UiSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false inflates the layout on its own, so
    // LayoutInflater gives the root no layout params from a parent.
    return ViewDataBinding.<UiSlotItemBinding>inflateInternal(inflater, R.layout.ui_slot_item, null, false, component);
  }

  public static UiSlotItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
