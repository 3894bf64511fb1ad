/*
 * Gives typed access to dialog_reward, which exposes no named views, only its root. The bind
 * overloads wrap a view that is already inflated; the inflate overloads create the layout first.
 * Both paths end in the Impl class for this layout, so callers reach the content only through
 * getRoot().
 */
package com.evlaza.unitygame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaza.match3.R;

/**
 * Binding for dialog_reward. The layout holds only its root; the reward dialog adds its
 * views.
 */
public abstract class DialogRewardBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, since the layout declares no ids to expose.
   */
  protected DialogRewardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DialogRewardBinding bind(@NonNull View view) {
    // Resolves with DataBindingUtil's default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from dialog_reward.
    return (DialogRewardBinding)bind(component, view, R.layout.dialog_reward);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gives the root its parent's layout params without adding the root to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.dialog_reward, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout params here.
    return inflateInternal(inflater, R.layout.dialog_reward, null, false, component);
  }
}
