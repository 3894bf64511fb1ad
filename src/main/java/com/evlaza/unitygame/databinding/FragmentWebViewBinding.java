/*
 * Offers typed fields for the web page layout: its TitleBar, its WebView and loadError. It also
 * provides the static bind and inflate entry points for R.layout.fragment_web_view. The overloads
 * without a component substitute DataBindingUtil's default component and pass through to the
 * deprecated ones, which call ViewDataBinding.bind or inflateInternal.
 */
package com.evlaza.unitygame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaza.common.widget.customview.TitleBar;
import com.evlaza.match3.R;

/**
 * Gives typed access to fragment_web_view. loadError is the nested binding of the included
 * ui_web_view_load_error layout, not a view.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final UiWebViewLoadErrorBinding loadError;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WebView webView;

  protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiWebViewLoadErrorBinding loadError, TitleBar titleBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadError = loadError;
    // Marks loadError as contained in this binding, so any rebind it requests goes through this
    // one. The call reads the field, so it must follow the assignment.
    setContainedBinding(this.loadError);
    this.titleBar = titleBar;
    this.webView = webView;
  }

  public static FragmentWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWebViewBinding)bind(component, view, R.layout.fragment_web_view);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root, but the returned binding still refers
    // to the inflated layout, not to root.
    return inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
  }
}
