/*
 * Builds the invite-code screen binding. A static table assigns five views with ids to slots 1
 * through 5, and the constructor reorders them to fit the base class. Setting the view model marks
 * a flag, tells property listeners and requests a rebind. No expression reads the view model, so
 * executeBindings only clears the flags. hasPendingBindings reads the flags under the same lock
 * that setViewmodel writes them.
 */
package com.evlaza.unitygame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Looks up the invite screen's views. A new view model is stored and schedules a rebind.
 */
public class FragmentInviteCodeBindingImpl extends FragmentInviteCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: toolbar 1, input_layout 2, invite_code 3, skip 4, float_button 5; the root takes
        // slot 0.
        sViewsWithIds.put(com.evlaza.match3.R.id.toolbar, 1);
        sViewsWithIds.put(com.evlaza.match3.R.id.input_layout, 2);
        sViewsWithIds.put(com.evlaza.match3.R.id.invite_code, 3);
        sViewsWithIds.put(com.evlaza.match3.R.id.skip, 4);
        sViewsWithIds.put(com.evlaza.match3.R.id.float_button, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentInviteCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentInviteCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps the slots to the base order: slot 5 (FloatingActionButton) first, then 2
        // (TextInputLayout), 3 (EditText), 4 (TextView) and 1 (TitleBar). Editing the table
        // without updating these indices would break a cast.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.evlaza.common.widget.customview.TitleBar) bindings[1]
            );
        // The root LinearLayout is held privately and is not one of the public fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L leaves the view model's bit, 0x1L, clear; a later setViewmodel ORs it in,
                // giving 0x3L.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, such as 0x3L after setViewmodel, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 maps to the view model, cast to InviteViewModel, so a value of another type
        // throws ClassCastException. Other ids are left unclaimed.
        if (4 == variableId) {
            setViewmodel((com.evlaza.unitygame.controller.invite.viewmodel.InviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.evlaza.unitygame.controller.invite.viewmodel.InviteViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // ORs in bit 0x1L under the lock, keeping any bits already set.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 4 changed.
        notifyPropertyChanged(4);
        // Schedules a rebind rather than running one at once, so several changes can share a
        // single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every flag without reading the view model, so a rebind after setViewmodel
            // changes no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
