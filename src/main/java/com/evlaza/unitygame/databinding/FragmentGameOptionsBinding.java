/*
 * Typed view holder for the fragment_game_options layout. It exposes an avatar image, balance
 * texts, copy-code and login buttons, a parent frame, a top background view and a set of
 * OptionItemLayout rows as final fields, plus a bindable GameOptionsViewModel. The static bind and
 * inflate overloads supply DataBindingUtil's default component and end in ViewDataBinding's bind
 * or inflateInternal with this layout id, which creates the concrete subclass. The layout has no
 * included binding, so the constructor only stores the views. The view model is read through
 * getViewmodel and written through the abstract setViewmodel.
 */
package com.evlaza.unitygame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlaza.common.widget.customview.OptionItemLayout;
import com.evlaza.common.widget.customview.ShapeTextView;
import com.evlaza.match3.R;
import com.evlaza.unitygame.controller.game_options.viewmodel.GameOptionsViewModel;

public abstract class FragmentGameOptionsBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView cashBalance;

  @NonNull
  public final ShapeTextView copyCode;

  @NonNull
  public final OptionItemLayout customer;

  @NonNull
  public final OptionItemLayout inviteCode;

  @NonNull
  public final TextView joyBalance;

  @NonNull
  public final OptionItemLayout joySpin;

  @NonNull
  public final ShapeTextView loginButton;

  @NonNull
  public final OptionItemLayout offerWall;

  /**
   * Named parent, but it is a view inside this layout, not the ViewGroup passed to inflate.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final OptionItemLayout scratchCard;

  @NonNull
  public final OptionItemLayout survey;

  @NonNull
  public final View topBg;

  @NonNull
  public final OptionItemLayout withdraw;

  @Bindable
  protected GameOptionsViewModel mViewmodel;

  protected FragmentGameOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, TextView cashBalance, ShapeTextView copyCode,
      OptionItemLayout customer, OptionItemLayout inviteCode, TextView joyBalance,
      OptionItemLayout joySpin, ShapeTextView loginButton, OptionItemLayout offerWall,
      FrameLayout parent, OptionItemLayout scratchCard, OptionItemLayout survey, View topBg,
      OptionItemLayout withdraw) {
    // The local field count comes from the subclass and sets how many observable fields the base
    // class tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cashBalance = cashBalance;
    this.copyCode = copyCode;
    this.customer = customer;
    this.inviteCode = inviteCode;
    this.joyBalance = joyBalance;
    this.joySpin = joySpin;
    this.loginButton = loginButton;
    this.offerWall = offerWall;
    this.parent = parent;
    this.scratchCard = scratchCard;
    this.survey = survey;
    this.topBg = topBg;
    this.withdraw = withdraw;
  }

  public static FragmentGameOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_game_options layout; the layout id picks the
    // concrete binding the cast expects.
    return (FragmentGameOptionsBinding)bind(component, view, R.layout.fragment_game_options);
  }

  @NonNull
  public static FragmentGameOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component so callers need only the inflater, parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true the inflated view is
    // also added to it.
    return inflateInternal(inflater, R.layout.fragment_game_options, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGameOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching leave the inflated root unattached and without parent layout
    // parameters.
    return inflateInternal(inflater, R.layout.fragment_game_options, null, false, component);
  }

  @Nullable
  public GameOptionsViewModel getViewmodel() {
    // Returns the last view model set, or null before any set.
    return mViewmodel;
  }

  /**
   * Left to the subclass, which decides how a new view model is stored and whether a rebind
   * follows.
   */
  public abstract void setViewmodel(@Nullable GameOptionsViewModel viewmodel);
}
