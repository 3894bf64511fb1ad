/*
 * Binds dialog_lucky_bag, including a nested ui_organic_probability_desc layout, and keeps the
 * nested binding in step with this one. mapBindings fills eight slots using both sIncludes and
 * sViewsWithIds, and the included binding lands in slot 1. onFieldChange routes local field 0 to
 * onChangeOrganicDesc, which sets bit 0x1 of mDirtyFlags. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each act on this binding and then on organicDesc.
 */
package com.evlaza.unitygame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogLuckyBagBindingImpl extends DialogLuckyBagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root, the included binding and six mapped ids. The include belongs to
        // the layout at slot 0, the root, and gives the tag name ui_organic_probability_desc,
        // target slot 1 and its layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"ui_organic_probability_desc"},
            new int[] {1},
            new int[] {com.evlaza.match3.R.layout.ui_organic_probability_desc});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evlaza.match3.R.id.close, 2);
        sViewsWithIds.put(com.evlaza.match3.R.id.open, 3);
        sViewsWithIds.put(com.evlaza.match3.R.id.organic_tip, 4);
        sViewsWithIds.put(com.evlaza.match3.R.id.space, 5);
        sViewsWithIds.put(com.evlaza.match3.R.id.ad_left, 6);
        sViewsWithIds.put(com.evlaza.match3.R.id.lottie_plus, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogLuckyBagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogLuckyBagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to size its observer table for one local field, the index
        // onFieldChange reads as organicDesc.
        super(bindingComponent, root, 1
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[3]
            , (com.evlaza.unitygame.databinding.UiOrganicProbabilityDescBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Space) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding as well means the executeBindingsOn call in
        // executeBindings finds work in it too.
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
        // Own flags are checked first; when they are zero the answer depends on the included
        // binding.
        if (organicDesc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        switch (fieldId) {
            // Only field id 0 marks this binding dirty and returns true; other ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending pass after clearing this one's flags.
        executeBindingsOn(organicDesc);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner ties lifecycle-aware observers in the included layout to this
        // binding's owner.
        organicDesc.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
