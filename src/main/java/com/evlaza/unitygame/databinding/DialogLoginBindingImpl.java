/*
 * Fills DialogLoginBinding's views from an inflated dialog_login tree. Five ids map to slots 1 to
 * 5 and mapBindings fills a six-slot array. Slot 0, the root, is handed to the base class as
 * userBind, so no separate root field is kept. No variables or observable fields exist;
 * mDirtyFlags, guarded by this object's lock, records only whether a pass is pending.
 */
package com.evlaza.unitygame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogLoginBindingImpl extends DialogLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evlaza.match3.R.id.content, 1);
        sViewsWithIds.put(com.evlaza.match3.R.id.title, 2);
        sViewsWithIds.put(com.evlaza.match3.R.id.dialog_facebook_login, 3);
        sViewsWithIds.put(com.evlaza.match3.R.id.dialog_google_login, 4);
        sViewsWithIds.put(com.evlaza.match3.R.id.dialog_header, 5);
    }

    public DialogLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows the base constructor: content from slot 1, then slots 3, 4, 5
        // and 2, and finally the root from slot 0.
        super(bindingComponent, root, 0
            , (com.evlaza.common.widget.customview.ShapeRelativeLayout) bindings[1]
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[3]
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // userBind is the root, so this clears the root's tag before setRootTag registers this
        // binding on it.
        this.userBind.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
            return variableSet;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
