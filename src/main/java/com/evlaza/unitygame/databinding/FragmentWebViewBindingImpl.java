/*
 * Assembles the web page binding from a four-slot array whose contents the static tables decide:
 * the root FrameLayout, the included load-error binding and the two views found by id. Its one
 * observed local field is the included binding, and every stage of the rebind cycle forwards to
 * it. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each act on this
 * binding and then on loadError. setVariable accepts any id but stores nothing.
 */
package com.evlaza.unitygame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The web page's views, found by id, and the included load-error layout's binding. Nothing is
 * bound: a rebind just clears the dirty flag and runs the include's.
 */
public class FragmentWebViewBindingImpl extends FragmentWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Inside the root (index 0), the included layout fills slot 1; the ids take slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"ui_web_view_load_error"},
            new int[] {1},
            new int[] {com.evlaza.match3.R.layout.ui_web_view_load_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evlaza.match3.R.id.web_view, 2);
        sViewsWithIds.put(com.evlaza.match3.R.id.title_bar, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 matches the IncludedLayouts size. The constructor below reads slots 2 and 3 as the
        // WebView and the TitleBar, so the index in each put call must agree with the matching
        // cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.evlaza.unitygame.databinding.UiWebViewLoadErrorBinding) bindings[1]
            , (com.evlaza.common.widget.customview.TitleBar) bindings[3]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, kept apart from the 0x1 that onFieldChange sets for the include.
                mDirtyFlags = 0x2L;
        }
        loadError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Once this binding's own flags are clear, the answer is the include's: pending work there
        // keeps this binding pending.
        return loadError.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is loadError; a change of its field 0 asks for a rebind.
        if (localFieldId == 0 && fieldId == 0) {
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
        // Runs only after the flags are reset, so a change the include reports during its pass
        // sets a fresh bit instead of being cleared.
        executeBindingsOn(loadError);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the include so that both bindings share one lifecycle.
        loadError.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
