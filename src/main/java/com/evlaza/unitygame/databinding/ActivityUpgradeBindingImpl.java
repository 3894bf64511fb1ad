/*
 * Connects the upgrade screen's inflated views to its binding. A static table maps ten view ids to
 * slots 1 to 10, mapBindings fills an eleven-slot array from the view tree, and the private
 * constructor passes the cast slots to the base class. mDirtyFlags is read and written under this
 * object's lock and marks a pending rebind: invalidateAll sets it and executeBindings clears it.
 */
package com.evlaza.unitygame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityUpgradeBindingImpl extends ActivityUpgradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evlaza.match3.R.id.header, 1);
        sViewsWithIds.put(com.evlaza.match3.R.id.title, 2);
        sViewsWithIds.put(com.evlaza.match3.R.id.version, 3);
        sViewsWithIds.put(com.evlaza.match3.R.id.app_size, 4);
        sViewsWithIds.put(com.evlaza.match3.R.id.has_download, 5);
        sViewsWithIds.put(com.evlaza.match3.R.id.version_info, 6);
        sViewsWithIds.put(com.evlaza.match3.R.id.button_layout, 7);
        sViewsWithIds.put(com.evlaza.match3.R.id.later, 8);
        sViewsWithIds.put(com.evlaza.match3.R.id.divider, 9);
        sViewsWithIds.put(com.evlaza.match3.R.id.upgrade, 10);
    }

    public ActivityUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are the ten mapped ids plus the root in slot 0; sIncludes is null, so no
        // included layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 4
        // (app_size) comes first and the root RelativeLayout from slot 0 comes seventh.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.rootView.setTag(null);
        setRootTag(root);
        // Field initializers ran after super returned and set mDirtyFlags to all ones; this call
        // replaces that with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 4 is handled and any other id returns false; a value that is not an
        // UpgradeViewModel makes the cast throw.
        boolean variableSet = true;
        // variable id of viewmodel
        if (4 == variableId) {
            setViewmodel((com.evlaza.unitygame.controller.upgrade.viewmodel.UpgradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.evlaza.unitygame.controller.upgrade.viewmodel.UpgradeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags so hasPendingBindings reports false until the next invalidateAll;
            // no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
