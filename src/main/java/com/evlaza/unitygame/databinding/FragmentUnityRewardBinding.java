/*
 * Holds final, non-null references to every named view of the fragment_unity_reward layout, from
 * the banner ad container and reward texts to two Lottie animations. It also holds the nested
 * UiOrganicProbabilityDescBinding of the included layout. A UnityMatchGameViewModel can be
 * attached through the abstract setViewmodel, which the concrete subclass implements; getViewmodel
 * reads the value back from mViewmodel. The static bind and inflate overloads all resolve to
 * R.layout.fragment_unity_reward, substituting DataBindingUtil's default component when the caller
 * passes none.
 */
package com.evlaza.unitygame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evlaza.common.widget.customview.BannerAdContainer;
import com.evlaza.match3.R;
import com.evlaza.unitygame.controller.unity_match_game.viewmodel.UnityMatchGameViewModel;
import com.evlaza.unitygame.widget.GameRewardProgressView;

/**
 * Typed holder for fragment_unity_reward, the level reward dialog, with a bindable
 * UnityMatchGameViewModel and an included organic description binding.
 */
public abstract class FragmentUnityRewardBinding extends ViewDataBinding {
  @NonNull
  public final BannerAdContainer adContainer;

  @NonNull
  public final FrameLayout adReward;

  @NonNull
  public final TextView adRewardButton;

  @NonNull
  public final TextView cashReward;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView extraContent;

  @NonNull
  public final GameRewardProgressView gameRewardView;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView joyReward;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final UiOrganicProbabilityDescBinding organicDesc;

  @NonNull
  public final TextView organicTip;

  @NonNull
  public final TextView remainTime;

  @NonNull
  public final LottieAnimationView rewardBoxLottie;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView title;

  /**
   * Written only by the subclass's setViewmodel. It is null until a model is set, and getViewmodel
   * returns it as is.
   */
  @Bindable
  protected UnityMatchGameViewModel mViewmodel;

  /**
   * The parameters are ordered alphabetically by field name, not by layout order. The subclass
   * maps each one from a different slot of its bindings array, so a new view must be added in both
   * places at the matching position.
   */
  protected FragmentUnityRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerAdContainer adContainer, FrameLayout adReward, TextView adRewardButton,
      TextView cashReward, TextView close, TextView extraContent,
      GameRewardProgressView gameRewardView, ImageView header, TextView joyReward,
      LottieAnimationView lottie, UiOrganicProbabilityDescBinding organicDesc, TextView organicTip,
      TextView remainTime, LottieAnimationView rewardBoxLottie, ImageView startIcon,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adReward = adReward;
    this.adRewardButton = adRewardButton;
    this.cashReward = cashReward;
    this.close = close;
    this.extraContent = extraContent;
    this.gameRewardView = gameRewardView;
    this.header = header;
    this.joyReward = joyReward;
    this.lottie = lottie;
    this.organicDesc = organicDesc;
    // Registers organicDesc as contained in this binding, so any rebind it requests is routed
    // through this parent. The call reads the field, so it must follow the assignment.
    setContainedBinding(this.organicDesc);
    this.organicTip = organicTip;
    this.remainTime = remainTime;
    this.rewardBoxLottie = rewardBoxLottie;
    this.startIcon = startIcon;
    this.title = title;
  }

  /**
   * Left abstract so the subclass decides what setting the model triggers; the base class only
   * keeps the field.
   */
  public abstract void setViewmodel(@Nullable UnityMatchGameViewModel viewmodel);

  @Nullable
  public UnityMatchGameViewModel getViewmodel() {
    return mViewmodel;
  }

  public static FragmentUnityRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnityRewardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUnityRewardBinding)bind(component, view, R.layout.fragment_unity_reward);
  }

  @NonNull
  public static FragmentUnityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUnityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_unity_reward, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUnityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the view unattached, with no parent against which to resolve the root's layout_
    // attributes.
    return inflateInternal(inflater, R.layout.fragment_unity_reward, null, false, component);
  }
}
