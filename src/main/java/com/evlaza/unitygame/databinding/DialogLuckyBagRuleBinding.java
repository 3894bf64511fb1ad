/*
 * Gives typed access to the views of the lucky-bag rule dialog. The bind overloads wrap a view
 * that is already inflated; the inflate overloads create the layout first. Both routes resolve to
 * the layout-specific Impl class, which passes the views found to the constructor here. Overloads
 * without a component use DataBindingUtil's default one.
 */
package com.evlaza.unitygame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaza.match3.R;

/**
 * Gives typed access to dialog_lucky_bag_rule: the rule text and close.
 */
public abstract class DialogLuckyBagRuleBinding extends ViewDataBinding {
  /**
   * The view the dialog uses as its close control, fixed at construction and never reassigned.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView rule;

  /**
   * Subclasses pass the views already found by id, in the order close, then rule.
   */
  protected DialogLuckyBagRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView rule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.rule = rule;
  }

  public static DialogLuckyBagRuleBinding bind(@NonNull View view) {
    // Falls back to the process-wide default component set through DataBindingUtil, which may be
    // null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLuckyBagRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from dialog_lucky_bag_rule, since the layout id
    // picks which binding class is built.
    return (DialogLuckyBagRuleBinding)bind(component, view, R.layout.dialog_lucky_bag_rule);
  }

  @NonNull
  public static DialogLuckyBagRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLuckyBagRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the root's layout params come from the parent
    // without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLuckyBagRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.dialog_lucky_bag_rule, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLuckyBagRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes get no parent to build params from, so
    // whoever adds the view must set them.
    return inflateInternal(inflater, R.layout.dialog_lucky_bag_rule, null, false, component);
  }
}
