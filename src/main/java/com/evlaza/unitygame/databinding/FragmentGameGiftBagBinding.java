/*
 * Typed view holder for the fragment_game_gift_bag layout. It exposes the close, open and openLeft
 * controls, tip texts, a Lottie view, a spacer and the included organic probability description
 * binding as final fields, plus a bindable UnityMatchGameViewModel variable. The static bind and
 * inflate overloads supply the default component and delegate to ViewDataBinding with this layout
 * id, which creates the concrete subclass. The constructor makes this binding the container of
 * organicDesc. The view model is read through getViewmodel and written through the abstract
 * setViewmodel that the subclass provides.
 */
package com.evlaza.unitygame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evlaza.common.widget.customview.ShapeTextView;
import com.evlaza.match3.R;
import com.evlaza.unitygame.controller.unity_match_game.viewmodel.UnityMatchGameViewModel;

public abstract class FragmentGameGiftBagBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final LottieAnimationView lottiePlus;

  @NonNull
  public final ShapeTextView open;

  @NonNull
  public final ShapeTextView openLeft;

  @NonNull
  public final UiOrganicProbabilityDescBinding organicDesc;

  @NonNull
  public final TextView organicTip;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tip;

  @Bindable
  protected UnityMatchGameViewModel mViewmodel;

  protected FragmentGameGiftBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, LottieAnimationView lottiePlus, ShapeTextView open, ShapeTextView openLeft,
      UiOrganicProbabilityDescBinding organicDesc, TextView organicTip, Space space, TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.lottiePlus = lottiePlus;
    this.open = open;
    this.openLeft = openLeft;
    this.organicDesc = organicDesc;
    // Makes this binding the container of organicDesc, so the included layout's rebind requests go
    // through this binding.
    setContainedBinding(this.organicDesc);
    this.organicTip = organicTip;
    this.space = space;
    this.tip = tip;
  }

  public static FragmentGameGiftBagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameGiftBagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_game_gift_bag layout, or the concrete binding chosen
    // from the layout id will not match this cast.
    return (FragmentGameGiftBagBinding)bind(component, view, R.layout.fragment_game_gift_bag);
  }

  @NonNull
  public static FragmentGameGiftBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameGiftBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameGiftBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return inflateInternal(inflater, R.layout.fragment_game_gift_bag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGameGiftBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add getRoot() to a container itself.
    return inflateInternal(inflater, R.layout.fragment_game_gift_bag, null, false, component);
  }

  @Nullable
  public UnityMatchGameViewModel getViewmodel() {
    // Returns whatever was last set, or null before any set.
    return mViewmodel;
  }

  /**
   * The subclass implements this, and its setVariable routes the view model variable id here.
   */
  public abstract void setViewmodel(@Nullable UnityMatchGameViewModel viewmodel);
}
