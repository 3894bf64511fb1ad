/*
 * Concrete binding for the gift bag fragment. Its constructor maps the inflated tree into nine
 * slots, with the root ConstraintLayout at 0, the included probability description at 1 and the
 * views with ids at 2 to 8, then schedules a first bind. It stores a view model, but
 * executeBindings reads no variable: it only clears the dirty flags and runs the included binding.
 * Dirty state lives in one long guarded by synchronizing on this, with 0x1 for a change reported
 * by organicDesc and 0x4 for a full invalidation.
 */
package com.evlaza.unitygame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentGameGiftBagBindingImpl extends FragmentGameGiftBagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, matching the count given to mapBindings; the include inside the root at slot
        // 0 gets its binding stored at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"ui_organic_probability_desc"},
            new int[] {1},
            new int[] {com.evlaza.match3.R.layout.ui_organic_probability_desc});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evlaza.match3.R.id.open, 2);
        sViewsWithIds.put(com.evlaza.match3.R.id.space, 3);
        sViewsWithIds.put(com.evlaza.match3.R.id.open_left, 4);
        sViewsWithIds.put(com.evlaza.match3.R.id.tip, 5);
        sViewsWithIds.put(com.evlaza.match3.R.id.organic_tip, 6);
        // The close id comes from the model module's R class rather than match3's; mapBindings
        // compares only the integer id, so it still lands at slot 7.
        sViewsWithIds.put(com.evlaza.model.R.id.close, 7);
        sViewsWithIds.put(com.evlaza.match3.R.id.lottie_plus, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGameGiftBagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGameGiftBagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, used for organicDesc.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[2]
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[4]
            , (com.evlaza.unitygame.databinding.UiOrganicProbabilityDescBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Space) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag so a later bind on the same root reuses it.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the included layout is bound before
        // first draw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning clears a pending 0x1 bit, which the full invalidation covers.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child too means the next pass rebinds the included layout completely.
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
        // Pending work in the included binding counts as pending for this one.
        if (organicDesc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 4 is the generated id of the "viewmodel" variable
            if (4 == variableId) {
                // A null variable is stored as is; a value of another type throws
                // ClassCastException at this cast.
                setViewmodel((com.evlaza.unitygame.controller.unity_match_game.viewmodel.UnityMatchGameViewModel) variable);
            }
            else {
                // Any other id reports false, telling the caller this binding has no such
                // variable.
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewmodel(@Nullable com.evlaza.unitygame.controller.unity_match_game.viewmodel.UnityMatchGameViewModel Viewmodel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested here.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes on the same lifecycle.
        organicDesc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the only observed local field, reserved in the constructor.
                return onChangeOrganicDesc((com.evlaza.unitygame.databinding.UiOrganicProbabilityDescBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrganicDesc(com.evlaza.unitygame.databinding.UiOrganicProbabilityDescBinding OrganicDesc, int fieldId) {
        // field id 0 signals a change of the whole included binding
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
            // Cleared before the child runs, so a change arriving during the child's bind sets
            // fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in this same pass.
        executeBindingsOn(organicDesc);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
