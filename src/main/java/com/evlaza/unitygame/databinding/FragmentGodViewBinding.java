/*
 * Declares the typed view references and the view-model slot for the fragment_god_view layout,
 * plus static helpers that inflate that layout or bind a view already inflated from it. Both
 * helper paths go through ViewDataBinding with R.layout.fragment_god_view. The object they return
 * supplies setViewmodel, which is abstract here.
 */
package com.evlaza.unitygame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaza.match3.R;
import com.evlaza.unitygame.controller.god_view.viewmodel.GodViewViewModel;

/**
 * Each view field is final and set once in the constructor, so callers reach views through these
 * fields instead of looking them up by id.
 */
public abstract class FragmentGodViewBinding extends ViewDataBinding {
  @NonNull
  public final com.evlaza.common.widget.customview.MenuItemLayout aaid;

  @NonNull
  public final com.evlaza.common.widget.customview.BannerAdContainer adContainer;

  @NonNull
  public final com.evlaza.common.widget.customview.ShapeTextView bannerTest;

  @NonNull
  public final com.evlaza.common.widget.customview.MenuItemLayout cpu;

  @NonNull
  public final com.evlaza.common.widget.customview.MenuItemLayout dokit;

  @NonNull
  public final com.evlaza.common.widget.customview.MenuItemLayout instanceId;

  @NonNull
  public final com.evlaza.common.widget.customview.ShapeTextView interstitialTest;

  @NonNull
  public final com.evlaza.common.widget.customview.ShapeTextView mrecTest;

  @NonNull
  public final com.evlaza.common.widget.customview.ShapeTextView nativeBannerTest;

  @NonNull
  public final com.evlaza.common.widget.customview.ShapeTextView nativeMrecTest;

  @NonNull
  public final com.evlaza.common.widget.customview.MenuItemLayout pushToken;

  @NonNull
  public final com.evlaza.common.widget.customview.ShapeTextView rewardedVideoTest;

  @NonNull
  public final com.evlaza.common.widget.customview.MenuItemLayout schemeTest;

  @NonNull
  public final com.evlaza.common.widget.customview.MenuItemLayout shareAppLog;

  @NonNull
  public final com.evlaza.common.widget.customview.MenuItemLayout testDeviceCountry;

  @NonNull
  public final com.evlaza.common.widget.customview.TitleBar toolbar;

  @NonNull
  public final com.evlaza.common.widget.customview.MenuItemLayout uid;

  @NonNull
  public final com.evlaza.common.widget.customview.MenuItemLayout umengDevice;

  @NonNull
  public final com.evlaza.common.widget.customview.MenuItemLayout userId;

  @NonNull
  public final com.evlaza.common.widget.customview.MenuItemLayout versionInfo;

  @NonNull
  public final com.evlaza.common.widget.customview.MenuItemLayout webTest;

  @Bindable
  protected GodViewViewModel mViewmodel;

  protected FragmentGodViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.evlaza.common.widget.customview.MenuItemLayout aaid,
      com.evlaza.common.widget.customview.BannerAdContainer adContainer,
      com.evlaza.common.widget.customview.ShapeTextView bannerTest,
      com.evlaza.common.widget.customview.MenuItemLayout cpu,
      com.evlaza.common.widget.customview.MenuItemLayout dokit,
      com.evlaza.common.widget.customview.MenuItemLayout instanceId,
      com.evlaza.common.widget.customview.ShapeTextView interstitialTest,
      com.evlaza.common.widget.customview.ShapeTextView mrecTest,
      com.evlaza.common.widget.customview.ShapeTextView nativeBannerTest,
      com.evlaza.common.widget.customview.ShapeTextView nativeMrecTest,
      com.evlaza.common.widget.customview.MenuItemLayout pushToken,
      com.evlaza.common.widget.customview.ShapeTextView rewardedVideoTest,
      com.evlaza.common.widget.customview.MenuItemLayout schemeTest,
      com.evlaza.common.widget.customview.MenuItemLayout shareAppLog,
      com.evlaza.common.widget.customview.MenuItemLayout testDeviceCountry,
      com.evlaza.common.widget.customview.TitleBar toolbar,
      com.evlaza.common.widget.customview.MenuItemLayout uid,
      com.evlaza.common.widget.customview.MenuItemLayout umengDevice,
      com.evlaza.common.widget.customview.MenuItemLayout userId,
      com.evlaza.common.widget.customview.MenuItemLayout versionInfo,
      com.evlaza.common.widget.customview.MenuItemLayout webTest) {
    // _localFieldCount sizes the base class's table of observed fields; the implementation class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.aaid = aaid;
    this.adContainer = adContainer;
    this.bannerTest = bannerTest;
    this.cpu = cpu;
    this.dokit = dokit;
    this.instanceId = instanceId;
    this.interstitialTest = interstitialTest;
    this.mrecTest = mrecTest;
    this.nativeBannerTest = nativeBannerTest;
    this.nativeMrecTest = nativeMrecTest;
    this.pushToken = pushToken;
    this.rewardedVideoTest = rewardedVideoTest;
    this.schemeTest = schemeTest;
    this.shareAppLog = shareAppLog;
    this.testDeviceCountry = testDeviceCountry;
    this.toolbar = toolbar;
    this.uid = uid;
    this.umengDevice = umengDevice;
    this.userId = userId;
    this.versionInfo = versionInfo;
    this.webTest = webTest;
  }

  /**
   * The implementation class stores the model and schedules a rebind; null is accepted.
   */
  public abstract void setViewmodel(@Nullable GodViewViewModel Viewmodel);

  @Nullable
  public GodViewViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentGodViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component; with no parent, the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGodViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGodViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment; bindingComponent is passed through as given.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_god_view, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentGodViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_god_view, root, attachToRoot, bindingComponent);
  }

  public static FragmentGodViewBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_god_view, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGodViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view came from fragment_god_view.
    return (FragmentGodViewBinding)bind(bindingComponent, view, R.layout.fragment_god_view);
  }
}
