/*
 * Gives typed access to the reward dialog's views: the amount text and two ShapeTextView buttons.
 * The bind overloads attach to a view that is already inflated; the inflate overloads create
 * dialog_receive_reward first. All of them end in the Impl class, which supplies the three views.
 * Overloads without a component use DataBindingUtil's default one.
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

import com.evlaza.common.widget.customview.ShapeTextView;
import com.evlaza.match3.R;

/**
 * Binding for dialog_receive_reward: the received reward's amount, the video offer and collect.
 */
public abstract class DialogReceiveRewardBinding extends ViewDataBinding {
  /**
   * The three view fields are set once in the constructor and never change.
   */
  @NonNull
  public final ShapeTextView collect;

  @NonNull
  public final TextView rewardAmount;

  @NonNull
  public final ShapeTextView video;

  /**
   * Views arrive in the order collect, rewardAmount, video, which is alphabetical rather than the
   * order of the slots in the Impl class.
   */
  protected DialogReceiveRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView collect, TextView rewardAmount, ShapeTextView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collect = collect;
    this.rewardAmount = rewardAmount;
    this.video = video;
  }

  public static DialogReceiveRewardBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReceiveRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from dialog_receive_reward; any other layout makes the cast
    // fail.
    return (DialogReceiveRewardBinding)bind(component, view, R.layout.dialog_receive_reward);
  }

  @NonNull
  public static DialogReceiveRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReceiveRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a parent: the root gets params from the parent but is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReceiveRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.dialog_receive_reward, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogReceiveRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root has no layout params until the caller gives it some.
    return inflateInternal(inflater, R.layout.dialog_receive_reward, null, false, component);
  }
}
