/*
 * Base binding for the dialog_login layout, exposing six views: a ShapeRelativeLayout, two
 * ShapeTextViews, an ImageView, a TextView and the userBind RelativeLayout. The protected
 * constructor stores the views a subclass found. The static bind and inflate overloads fix the
 * layout id to dialog_login and, when no component is passed, forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.evlaza.unitygame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaza.common.widget.customview.ShapeRelativeLayout;
import com.evlaza.common.widget.customview.ShapeTextView;
import com.evlaza.match3.R;

public abstract class DialogLoginBinding extends ViewDataBinding {

  @NonNull
  public final ShapeRelativeLayout content;

  @NonNull
  public final ShapeTextView dialogFacebookLogin;

  @NonNull
  public final ShapeTextView dialogGoogleLogin;

  @NonNull
  public final ImageView dialogHeader;

  @NonNull
  public final TextView title;

  /**
   * In DialogLoginBindingImpl this is slot 0, the layout's root view.
   */
  @NonNull
  public final RelativeLayout userBind;

  protected DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeRelativeLayout content, ShapeTextView dialogFacebookLogin, ShapeTextView dialogGoogleLogin,
      ImageView dialogHeader, TextView title, RelativeLayout userBind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.dialogFacebookLogin = dialogFacebookLogin;
    this.dialogGoogleLogin = dialogGoogleLogin;
    this.dialogHeader = dialogHeader;
    this.title = title;
    this.userBind = userBind;
  }

  @Deprecated
  public static DialogLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from dialog_login instead of inflating a new one; the cast
    // assumes the result is this type.
    return (DialogLoginBinding)bind(component, view, R.layout.dialog_login);
  }

  @Deprecated
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.dialog_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.dialog_login, null, false, component);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
