/*
 * Exposes the slot layout's close ImageView, reels LinearLayout and spin TextView as final,
 * non-null fields, and provides the static ways to get a binding for R.layout.fragment_slot. The
 * one- and three-argument bind and inflate overloads add DataBindingUtil's default component. They
 * then delegate to the deprecated component-taking forms, which call ViewDataBinding.bind or
 * inflateInternal.
 */
package com.evlaza.unitygame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaza.match3.R;

/**
 * Gives typed access to fragment_slot: the reels that hold the ui_slot_item icons, spin and
 * close.
 */
public abstract class FragmentSlotBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout reels;

  @NonNull
  public final TextView spin;

  /**
   * The subclass supplies the views already cast; this base class does no lookup of its own.
   */
  protected FragmentSlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, LinearLayout reels, TextView spin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.reels = reels;
    this.spin = spin;
  }

  public static FragmentSlotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSlotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for the view being the one keyed to
    // R.layout.fragment_slot.
    return (FragmentSlotBinding)bind(component, view, R.layout.fragment_slot);
  }

  @NonNull
  public static FragmentSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_slot, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container.
    return inflateInternal(inflater, R.layout.fragment_slot, null, false, component);
  }
}
