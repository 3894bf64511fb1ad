/*
 * Typed view holder for the dialog_unity_exit layout, exposing its cancel button, message text and
 * ok button as final fields. The static bind and inflate overloads supply DataBindingUtil's
 * default component and end in ViewDataBinding's bind or inflateInternal with this layout id,
 * which builds the concrete subclass. It declares no variables and no included layouts, so it
 * holds views only.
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

public abstract class DialogUnityExitBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final ShapeTextView ok;

  protected DialogUnityExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView cancel, TextView content, ShapeTextView ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.content = content;
    this.ok = ok;
  }

  public static DialogUnityExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnityExitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_unity_exit layout; the layout id selects the concrete
    // class the cast expects.
    return (DialogUnityExitBinding)bind(component, view, R.layout.dialog_unity_exit);
  }

  @NonNull
  public static DialogUnityExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUnityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true the inflated view is
    // also added to it.
    return inflateInternal(inflater, R.layout.dialog_unity_exit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogUnityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must place getRoot() in a container itself.
    return inflateInternal(inflater, R.layout.dialog_unity_exit, null, false, component);
  }
}
