/*
 * Gives typed access to the views of the rate-us dialog. The bind overloads wrap a view that is
 * already inflated, while the inflate overloads create the layout and then bind it. Both paths end
 * in the layout's Impl class, which passes in the two views. When no component is given,
 * DataBindingUtil's default component is used.
 */
package com.evlaza.unitygame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaza.match3.R;

/**
 * Gives typed access to dialog_rate_us: the rate and later buttons.
 */
public abstract class DialogRateUsBinding extends ViewDataBinding {
  /**
   * Fixed at construction: later is the view named later in the layout, and rate is the one named
   * rate.
   */
  @NonNull
  public final TextView later;

  @NonNull
  public final TextView rate;

  /**
   * Subclasses must pass later before rate; swapping them would silently swap the two fields.
   */
  protected DialogRateUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView later, TextView rate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.later = later;
    this.rate = rate;
  }

  public static DialogRateUsBinding bind(@NonNull View view) {
    // Uses the process-wide default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRateUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the view's tree came from dialog_rate_us.
    return (DialogRateUsBinding)bind(component, view, R.layout.dialog_rate_us);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives correct layout params without adding the
    // view to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.dialog_rate_us, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root without layout params, so the caller must supply them when
    // adding it.
    return inflateInternal(inflater, R.layout.dialog_rate_us, null, false, component);
  }
}
