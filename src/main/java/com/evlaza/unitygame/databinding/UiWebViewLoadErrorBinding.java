/*
 * Abstract data-binding class for the ui_web_view_load_error layout, exposing a Lottie animation
 * view, an error TextView and a reload LinearLayout. The constructor stores the views that
 * UiWebViewLoadErrorBindingImpl pulls from its mapped array. The static factories all target
 * R.layout.ui_web_view_load_error, and the component-less ones fill in DataBindingUtil's default
 * component.
 */
package com.evlaza.unitygame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evlaza.match3.R;

public abstract class UiWebViewLoadErrorBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * The binding writes no text to this view, so any error message has to be set by the code that
   * holds the binding.
   */
  @NonNull
  public final TextView mTvError;

  /**
   * A LinearLayout rather than a button, so any click handling has to be attached by the owner.
   */
  @NonNull
  public final LinearLayout reload;

  /**
   * The Impl passes the views in this order (animation, error text, reload), and it must stay in
   * step with the parameters here.
   */
  protected UiWebViewLoadErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView mTvError, LinearLayout reload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.mTvError = mTvError;
    this.reload = reload;
  }

  @NonNull
  public static UiWebViewLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the deprecated overload that
    // takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UiWebViewLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiWebViewLoadErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view that was inflated from R.layout.ui_web_view_load_error.
    return (UiWebViewLoadErrorBinding)bind(component, view, R.layout.ui_web_view_load_error);
  }

  @Deprecated
  @NonNull
  public static UiWebViewLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UiWebViewLoadErrorBinding>inflateInternal(inflater, R.layout.ui_web_view_load_error, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UiWebViewLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach inflate the layout detached, so the root gets no layout
    // params from a parent.
    return ViewDataBinding.<UiWebViewLoadErrorBinding>inflateInternal(inflater, R.layout.ui_web_view_load_error, null, false, component);
  }

  public static UiWebViewLoadErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
