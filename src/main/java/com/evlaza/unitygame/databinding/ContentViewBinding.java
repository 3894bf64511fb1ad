/*
 * Base binding for the content_view layout, holding its one exposed view, a FrameLayout named
 * content. The static bind and inflate overloads all end in ViewDataBinding's bind or
 * inflateInternal with the layout id fixed to content_view. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() through the deprecated ones that take it.
 */
package com.evlaza.unitygame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaza.match3.R;

public abstract class ContentViewBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout content;

  protected ContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @Deprecated
  public static ContentViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentViewBinding)bind(component, view, R.layout.content_view);
  }

  @Deprecated
  @NonNull
  public static ContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or root only supplies
    // layout parameters.
    return inflateInternal(inflater, R.layout.content_view, root, attachToRoot, component);
  }

  @NonNull
  public static ContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned detached.
    return inflateInternal(inflater, R.layout.content_view, null, false, component);
  }

  @NonNull
  public static ContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ContentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
