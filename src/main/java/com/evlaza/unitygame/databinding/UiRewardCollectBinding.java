/*
 * Declares the typed binding for the ui_reward_collect layout: two ImageView fields that the
 * constructor fills once, plus static entry points. Every bind and inflate overload ends in
 * ViewDataBinding's bind or inflateInternal with R.layout.ui_reward_collect. When the caller gives
 * no component, it uses DataBindingUtil's default component, and it casts the result to this type.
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
 * Binding for ui_reward_collect, the claimed reward's icons that the reward claimer shows.
 */
public abstract class UiRewardCollectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cashIcon;

  @NonNull
  public final ImageView joyIcon;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the two views come in from the subclass
   * that looked them up in the inflated tree.
   */
  protected UiRewardCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cashIcon, ImageView joyIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashIcon = cashIcon;
    this.joyIcon = joyIcon;
  }

  public static UiRewardCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiRewardCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which generated binding is built for view, so the cast matches it.
    return (UiRewardCollectBinding)bind(component, view, R.layout.ui_reward_collect);
  }

  @NonNull
  public static UiRewardCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UiRewardCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UiRewardCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.ui_reward_collect, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UiRewardCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root to
    // a view itself.
    return inflateInternal(inflater, R.layout.ui_reward_collect, null, false, component);
  }
}
