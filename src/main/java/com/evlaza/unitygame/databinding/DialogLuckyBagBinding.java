/*
 * Base binding for the dialog_lucky_bag layout, exposing seven views; one of them, organicDesc, is
 * the binding of an included ui_organic_probability_desc layout rather than a plain view. The
 * protected constructor stores them and links the included binding to this one. The static bind
 * and inflate overloads fix the layout id and fill in DataBindingUtil.getDefaultComponent() when
 * no component is passed.
 */
package com.evlaza.unitygame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evlaza.common.widget.customview.ShapeTextView;
import com.evlaza.match3.R;

public abstract class DialogLuckyBagBinding extends ViewDataBinding {

  @NonNull
  public final ShapeTextView adLeft;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LottieAnimationView lottiePlus;

  @NonNull
  public final ShapeTextView open;

  /**
   * Holds a whole nested binding, so its views are reached through it, not directly.
   */
  @NonNull
  public final UiOrganicProbabilityDescBinding organicDesc;

  @NonNull
  public final TextView organicTip;

  @NonNull
  public final Space space;

  protected DialogLuckyBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView adLeft, ImageView close, LottieAnimationView lottiePlus,
      ShapeTextView open, UiOrganicProbabilityDescBinding organicDesc, TextView organicTip,
      Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLeft = adLeft;
    this.close = close;
    this.lottiePlus = lottiePlus;
    this.open = open;
    this.organicDesc = organicDesc;
    // Registers this binding as the container of organicDesc, so a rebind the included binding
    // requests is carried out through this one.
    setContainedBinding(this.organicDesc);
    this.organicTip = organicTip;
    this.space = space;
  }

  @Deprecated
  public static DialogLuckyBagBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLuckyBagBinding)bind(component, view, R.layout.dialog_lucky_bag);
  }

  @Deprecated
  @NonNull
  public static DialogLuckyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return inflateInternal(inflater, R.layout.dialog_lucky_bag, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLuckyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLuckyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.dialog_lucky_bag, null, false, component);
  }

  @NonNull
  public static DialogLuckyBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLuckyBagBinding bind(@NonNull View view) {
    // Uses the default component, so a DataBindingComponent set as the default through
    // DataBindingUtil applies here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
