/*
 * Abstract data-binding class for activity_unity_match_game that exposes its six views as final
 * fields, along with a bindable UnityMatchGameViewModel. ActivityUnityMatchGameBindingImpl locates
 * the views and supplies setViewmodel and the binding logic. The static factories follow the usual
 * pattern: the plain overloads use DataBindingUtil's default component and end in inflateInternal
 * or bind with this fixed layout.
 */
package com.evlaza.unitygame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaza.common.widget.StrokeTextView;
import com.evlaza.common.widget.customview.BannerAdContainer;
import com.evlaza.match3.R;
import com.evlaza.unitygame.controller.unity_match_game.viewmodel.UnityMatchGameViewModel;

public abstract class ActivityUnityMatchGameBinding extends ViewDataBinding {

    @NonNull
    public final BannerAdContainer adContainer;

    @NonNull
    public final ImageView bigBonus;

    /**
     * bonusBlock is the only view whose state the generated binding changes: it is shown or hidden
     * from the view model's mLuckyPlay.
     */
    @NonNull
    public final LinearLayout bonusBlock;

    @NonNull
    public final StrokeTextView bonusNum;

    @NonNull
    public final FrameLayout gameView;

    /**
     * parent is the layout's root RelativeLayout, held in binding slot 0 by the Impl.
     */
    @NonNull
    public final RelativeLayout parent;

    /**
     * Set only through setViewmodel; getViewmodel returns null until then.
     */
    @Bindable
    protected UnityMatchGameViewModel mViewmodel;

    /**
     * The views arrive already resolved by the Impl from its bindings array, and _localFieldCount
     * reserves the observable slots the Impl registers.
     */
    protected ActivityUnityMatchGameBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerAdContainer adContainer, ImageView bigBonus, LinearLayout bonusBlock, StrokeTextView bonusNum, FrameLayout gameView, RelativeLayout parent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.bigBonus = bigBonus;
        this.bonusBlock = bonusBlock;
        this.bonusNum = bonusNum;
        this.gameView = gameView;
        this.parent = parent;
    }

    /**
     * The Impl stores the view model, marks it dirty and requests a rebind, so the views update on
     * the next binding pass rather than at once.
     */
    public abstract void setViewmodel(@Nullable UnityMatchGameViewModel viewmodel);

    @Nullable
    public UnityMatchGameViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityUnityMatchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnityMatchGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnityMatchGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUnityMatchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so these factories produce this binding only for
        // activity_unity_match_game.
        return ViewDataBinding.<ActivityUnityMatchGameBinding>inflateInternal(inflater, R.layout.activity_unity_match_game, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityUnityMatchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUnityMatchGameBinding>inflateInternal(inflater, R.layout.activity_unity_match_game, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityUnityMatchGameBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so the view has to come from that same layout.
        return (ActivityUnityMatchGameBinding)bind(component, view, R.layout.activity_unity_match_game);
    }
}
