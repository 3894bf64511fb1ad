/*
 * Declares the view references and the view-model slot for the fragment_invite_code layout, with
 * static helpers that inflate the layout or bind an existing view of it. Each helper goes through
 * ViewDataBinding with R.layout.fragment_invite_code, and setViewmodel is left to an implementing
 * class.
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
import com.evlaza.unitygame.controller.invite.viewmodel.InviteViewModel;

/**
 * The five view fields are final and assigned once in the constructor.
 */
public abstract class FragmentInviteCodeBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton floatButton;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;

  @NonNull
  public final android.widget.EditText inviteCode;

  @NonNull
  public final android.widget.TextView skip;

  @NonNull
  public final com.evlaza.common.widget.customview.TitleBar toolbar;

  @Bindable
  protected InviteViewModel mViewmodel;

  protected FragmentInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.floatingactionbutton.FloatingActionButton floatButton,
      com.google.android.material.textfield.TextInputLayout inputLayout,
      android.widget.EditText inviteCode,
      android.widget.TextView skip,
      com.evlaza.common.widget.customview.TitleBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatButton = floatButton;
    this.inputLayout = inputLayout;
    this.inviteCode = inviteCode;
    this.skip = skip;
    this.toolbar = toolbar;
  }

  public abstract void setViewmodel(@Nullable InviteViewModel Viewmodel);

  @Nullable
  public InviteViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment; bindingComponent passes through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_code, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root gives layout parameters, and attachToRoot chooses whether the inflated view is added to
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_code, root, attachToRoot, bindingComponent);
  }

  public static FragmentInviteCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteCodeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_invite_code.
    return (FragmentInviteCodeBinding)bind(bindingComponent, view, R.layout.fragment_invite_code);
  }
}
