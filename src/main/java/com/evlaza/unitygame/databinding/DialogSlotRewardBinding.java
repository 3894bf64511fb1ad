/*
 * Typed view holder for the dialog_slot_reward layout. It exposes each identified view of that
 * layout as a final field and offers static bind and inflate entry points. The overloads without a
 * component pass DataBindingUtil's default component along, so every path ends in
 * ViewDataBinding's bind or inflateInternal with this layout id, which picks the concrete
 * subclass. The constructor stores the views and makes this binding the container of the included
 * organicDesc binding, so the included layout's rebinds and lifecycle follow this one.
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

public abstract class DialogSlotRewardBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView adButton;

  @NonNull
  public final ShapeTextView button;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final UiOrganicProbabilityDescBinding organicDesc;

  @NonNull
  public final TextView organicTip;

  @NonNull
  public final TextView rewardAmount;

  @NonNull
  public final LottieAnimationView rewardBoxLottie;

  @NonNull
  public final Space space;

  @NonNull
  public final ImageView topImg;

  protected DialogSlotRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView adButton, ShapeTextView button, LottieAnimationView lottie,
      UiOrganicProbabilityDescBinding organicDesc, TextView organicTip, TextView rewardAmount,
      LottieAnimationView rewardBoxLottie, Space space, ImageView topImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adButton = adButton;
    this.button = button;
    this.lottie = lottie;
    this.organicDesc = organicDesc;
    // Makes this binding the container of organicDesc, so rebind requests raised by the included
    // layout are routed through this binding instead of being scheduled on their own.
    setContainedBinding(this.organicDesc);
    this.organicTip = organicTip;
    this.rewardAmount = rewardAmount;
    this.rewardBoxLottie = rewardBoxLottie;
    this.space = space;
    this.topImg = topImg;
  }

  public static DialogSlotRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSlotRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_slot_reward layout; the layout id tells the library
    // which concrete binding to build over it, and the cast relies on that match.
    return (DialogSlotRewardBinding)bind(component, view, R.layout.dialog_slot_reward);
  }

  @NonNull
  public static DialogSlotRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSlotRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSlotRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view; with
    // true the view is also added to root.
    return inflateInternal(inflater, R.layout.dialog_slot_reward, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSlotRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated root gets no parent layout parameters and is not
    // attached, so the caller must add getRoot() to a container itself.
    return inflateInternal(inflater, R.layout.dialog_slot_reward, null, false, component);
  }
}
