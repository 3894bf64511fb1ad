/*
 * Abstract data-binding class for activity_splash that exposes the start ConstraintLayout and a
 * bindable SplashViewModel. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those inflate or bind the fixed layout through
 * ViewDataBinding. A concrete subclass supplies setViewmodel and the actual binding logic.
 */
package com.evlaza.unitygame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaza.match3.R;
import com.evlaza.unitygame.controller.splash.SplashViewModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout start;

    /**
     * Written by the subclass's setViewmodel; getViewmodel only reads it, so it stays null until a
     * view model is set.
     */
    @Bindable
    protected SplashViewModel mViewmodel;

    /**
     * The subclass locates the views and hands them in, and this constructor only stores the start
     * view.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout start) {
        super(_bindingComponent, _root, _localFieldCount);
        this.start = start;
    }

    public abstract void setViewmodel(@Nullable SplashViewModel viewmodel);

    @Nullable
    public SplashViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so every factory here produces a binding only for
        // activity_splash.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so the view passed in has to come from activity_splash.
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }
}
