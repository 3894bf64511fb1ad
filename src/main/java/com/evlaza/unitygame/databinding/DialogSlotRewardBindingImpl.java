/*
 * Concrete binding for the slot reward dialog. Its constructor has ViewDataBinding.mapBindings
 * walk the inflated tree into a ten-slot array, casts each slot into the parent constructor, then
 * schedules a first bind. The layout has no variables and no expressions of its own, so a bind
 * only clears the dirty flags and runs the included organicDesc binding. One long of dirty flags,
 * guarded by synchronizing on this, records what changed: 0x1 for a change reported by organicDesc
 * and 0x2 for a full invalidation.
 */
package com.evlaza.unitygame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogSlotRewardBindingImpl extends DialogSlotRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots, matching the count given to mapBindings: slot 0 is the root ConstraintLayout,
        // slot 1 the included binding, and slots 2 to 9 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits directly in the root view at slot 0; mapBindings builds its binding
        // from ui_organic_probability_desc and stores it at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"ui_organic_probability_desc"},
            new int[] {1},
            new int[] {com.evlaza.match3.R.layout.ui_organic_probability_desc});
        // Each id maps to the slot where mapBindings stores the matching view, so id ad_button
        // lands at 5 and becomes adButton in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evlaza.match3.R.id.top_img, 2);
        sViewsWithIds.put(com.evlaza.match3.R.id.reward_amount, 3);
        sViewsWithIds.put(com.evlaza.match3.R.id.button, 4);
        sViewsWithIds.put(com.evlaza.match3.R.id.ad_button, 5);
        sViewsWithIds.put(com.evlaza.match3.R.id.organic_tip, 6);
        sViewsWithIds.put(com.evlaza.match3.R.id.space, 7);
        sViewsWithIds.put(com.evlaza.match3.R.id.reward_box_lottie, 8);
        sViewsWithIds.put(com.evlaza.match3.R.id.lottie, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSlotRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogSlotRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which onFieldChange uses for the included
        // organicDesc binding.
        super(bindingComponent, root, 1
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[5]
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.evlaza.unitygame.databinding.UiOrganicProbabilityDescBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.Space) bindings[7]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, so a later bind on the same root can find this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once before the
        // view is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing clears a pending 0x1 bit, which the full
                // invalidation covers.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means the next pass rebinds the included layout
        // completely too.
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
        // Pending work in the included binding counts as pending here, so callers that check
        // before executing pending bindings do not skip it.
        if (organicDesc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so observers in the included layout follow the same lifecycle as this
        // one.
        organicDesc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the only observed local field, reserved by the 1 in the constructor.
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
            // Flags are cleared before the child runs, so a change that arrives during the child's
            // bind sets fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in this same pass rather than on a later frame.
        executeBindingsOn(organicDesc);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
