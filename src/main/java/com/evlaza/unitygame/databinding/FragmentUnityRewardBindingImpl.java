/*
 * Builds the reward dialog's binding from a 17-slot array. Slot 0 is the root FrameLayout, slot 1
 * is the binding for the included ui_organic_probability_desc, and slots 2 to 16 are the views
 * listed by id. The included binding is the one observed local field, so invalidation, pending
 * checks, the lifecycle owner and rebinds are all forwarded to organicDesc after this binding
 * handles its own flags. setVariable accepts variable id 4 and routes it to setViewmodel, and
 * executeBindings never reads the model.
 */
package com.evlaza.unitygame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The view model is only stored. The included organic description is the only observed field.
 */
public class FragmentUnityRewardBindingImpl extends FragmentUnityRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size, 17, is the slot count and must match the count passed to mapBindings.
        // setIncludes(0, ...) states that the include sits inside the root view at index 0 and
        // lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"ui_organic_probability_desc"},
            new int[] {1},
            new int[] {com.evlaza.match3.R.layout.ui_organic_probability_desc});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evlaza.match3.R.id.header, 2);
        sViewsWithIds.put(com.evlaza.match3.R.id.title, 3);
        sViewsWithIds.put(com.evlaza.match3.R.id.extra_content, 4);
        sViewsWithIds.put(com.evlaza.match3.R.id.game_reward_view, 5);
        sViewsWithIds.put(com.evlaza.match3.R.id.joy_reward, 6);
        sViewsWithIds.put(com.evlaza.match3.R.id.cash_reward, 7);
        sViewsWithIds.put(com.evlaza.match3.R.id.reward_box_lottie, 8);
        sViewsWithIds.put(com.evlaza.match3.R.id.ad_reward, 9);
        sViewsWithIds.put(com.evlaza.match3.R.id.start_icon, 10);
        sViewsWithIds.put(com.evlaza.match3.R.id.ad_reward_button, 11);
        sViewsWithIds.put(com.evlaza.match3.R.id.remain_time, 12);
        sViewsWithIds.put(com.evlaza.match3.R.id.organic_tip, 13);
        sViewsWithIds.put(com.evlaza.match3.R.id.ad_container, 14);
        sViewsWithIds.put(com.evlaza.match3.R.id.close, 15);
        sViewsWithIds.put(com.evlaza.match3.R.id.lottie, 16);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentUnityRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentUnityRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, index 0, which is organicDesc; the switch in onFieldChange
        // uses the same index.
        super(bindingComponent, root, 1
            , (com.evlaza.common.widget.customview.BannerAdContainer) bindings[14]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (com.evlaza.unitygame.widget.GameRewardProgressView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (com.evlaza.unitygame.databinding.UiOrganicProbabilityDescBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 differs from the 0x1 set by onChangeOrganicDesc, so a full invalidation
                // and a change in the include set different bits. executeBindings clears both the
                // same way.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, which sets its own pending state so that the
        // parent's executeBindings will run its bindings.
        organicDesc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are zero.
        if (organicDesc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves mViewmodel unchanged.
        if (4 == variableId) {
            setViewmodel((com.evlaza.unitygame.controller.unity_match_game.viewmodel.UnityMatchGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.evlaza.unitygame.controller.unity_match_game.viewmodel.UnityMatchGameViewModel Viewmodel) {
        // Leaves mDirtyFlags untouched and requests no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same owner, so both bindings observe under one lifecycle.
        organicDesc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrganicDesc((com.evlaza.unitygame.databinding.UiOrganicProbabilityDescBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrganicDesc(com.evlaza.unitygame.databinding.UiOrganicProbabilityDescBinding OrganicDesc, int fieldId) {
        // Field id 0 marks the whole child as changed. Any other field id from the child returns
        // false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's own flags first, then runs the child's pending bindings in the
        // same pass.
        executeBindingsOn(organicDesc);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
