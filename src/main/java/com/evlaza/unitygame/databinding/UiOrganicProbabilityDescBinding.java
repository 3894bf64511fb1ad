/*
 * Declares the single close ImageView of the ui_organic_probability_desc layout and the static
 * ways to obtain its binding. A binding can come from an existing view or from inflating
 * R.layout.ui_organic_probability_desc. FragmentUnityRewardBinding holds one of these as
 * organicDesc, for the copy of this layout that its reward dialog includes.
 */
package com.evlaza.unitygame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaza.match3.R;

/**
 * Binding for ui_organic_probability_desc, the lucky chest's probability note that dialogs include;
 * close hides it.
 */
public abstract class UiOrganicProbabilityDescBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  /**
   * The subclass passes close already cast; the field is final and set only here.
   */
  protected UiOrganicProbabilityDescBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
  }

  public static UiOrganicProbabilityDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiOrganicProbabilityDescBinding bind(@NonNull View view, @Nullable Object component) {
    return (UiOrganicProbabilityDescBinding)bind(component, view, R.layout.ui_organic_probability_desc);
  }

  @NonNull
  public static UiOrganicProbabilityDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UiOrganicProbabilityDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UiOrganicProbabilityDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.ui_organic_probability_desc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UiOrganicProbabilityDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the root's layout_ attributes are not resolved, and the caller
    // must add the view itself.
    return inflateInternal(inflater, R.layout.ui_organic_probability_desc, null, false, component);
  }
}
