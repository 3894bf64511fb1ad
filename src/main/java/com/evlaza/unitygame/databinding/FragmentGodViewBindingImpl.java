/*
 * Fills the god view screen's info rows from the App singleton and wires two rows' clicks to a
 * GodViewViewModel. executeBindings reads the device country, uid and user id only when
 * invalidateAll's bit is set, so these texts refresh only on a full invalidation. Clicks go
 * through two ClickListener objects that call back into _internalCallbackOnClick with their source
 * id, and that method reads the current view model at click time. No observables are registered,
 * so the view model's own state never triggers a rebind.
 */
package com.evlaza.unitygame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlaza.match3.R;
import com.evlaza.unitygame.app.App;
import com.evlaza.unitygame.binding.callback.ClickListener;

public class FragmentGodViewBindingImpl extends FragmentGodViewBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 21 of the mapped array go to views found by id. Slots 0 to 5 hold the root
        // and the five rows bound in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(com.evlaza.match3.R.id.push_token, 7);
        sViewsWithIds.put(com.evlaza.match3.R.id.version_info, 8);
        sViewsWithIds.put(com.evlaza.match3.R.id.aaid, 9);
        sViewsWithIds.put(com.evlaza.match3.R.id.umeng_device, 10);
        sViewsWithIds.put(com.evlaza.match3.R.id.dokit, 11);
        sViewsWithIds.put(com.evlaza.match3.R.id.cpu, 12);
        sViewsWithIds.put(com.evlaza.match3.R.id.share_app_log, 13);
        sViewsWithIds.put(com.evlaza.match3.R.id.instance_id, 14);
        sViewsWithIds.put(com.evlaza.match3.R.id.banner_test, 15);
        sViewsWithIds.put(com.evlaza.match3.R.id.rewarded_video_test, 16);
        sViewsWithIds.put(com.evlaza.match3.R.id.interstitial_test, 17);
        sViewsWithIds.put(com.evlaza.match3.R.id.mrec_test, 18);
        sViewsWithIds.put(com.evlaza.match3.R.id.native_banner_test, 19);
        sViewsWithIds.put(com.evlaza.match3.R.id.native_mrec_test, 20);
        sViewsWithIds.put(com.evlaza.match3.R.id.adContainer, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentGodViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 22 slots, 0 to 21, covering every view listed above plus the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentGodViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, matching onFieldChange always
        // returning false. Slot order follows the parent constructor's parameters; for example,
        // bindings[1] becomes uid and bindings[4] becomes webTest.
        super(bindingComponent, root, 0
            , (com.evlaza.common.widget.customview.MenuItemLayout) bindings[9]
            , (com.evlaza.common.widget.customview.BannerAdContainer) bindings[21]
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[15]
            , (com.evlaza.common.widget.customview.MenuItemLayout) bindings[12]
            , (com.evlaza.common.widget.customview.MenuItemLayout) bindings[11]
            , (com.evlaza.common.widget.customview.MenuItemLayout) bindings[14]
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[17]
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[18]
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[19]
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[20]
            , (com.evlaza.common.widget.customview.MenuItemLayout) bindings[7]
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[16]
            , (com.evlaza.common.widget.customview.MenuItemLayout) bindings[3]
            , (com.evlaza.common.widget.customview.MenuItemLayout) bindings[13]
            , (com.evlaza.common.widget.customview.MenuItemLayout) bindings[5]
            , (com.evlaza.common.widget.customview.TitleBar) bindings[6]
            , (com.evlaza.common.widget.customview.MenuItemLayout) bindings[1]
            , (com.evlaza.common.widget.customview.MenuItemLayout) bindings[10]
            , (com.evlaza.common.widget.customview.MenuItemLayout) bindings[2]
            , (com.evlaza.common.widget.customview.MenuItemLayout) bindings[8]
            , (com.evlaza.common.widget.customview.MenuItemLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.schemeTest.setTag(null);
        this.testDeviceCountry.setTag(null);
        this.uid.setTag(null);
        this.userId.setTag(null);
        this.webTest.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings acts on.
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
        boolean variableSet = true;
        if (4 == variableId) {
            setViewmodel((com.evlaza.unitygame.controller.god_view.viewmodel.GodViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.evlaza.unitygame.controller.god_view.viewmodel.GodViewViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 requests a pass, but executeBindings only tests 0x2, so a new view model
            // changes no view. Click handlers still pick up the new model because they read
            // mViewmodel when invoked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so bits set during this pass start another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appGetInstanceGetUserId = null;

        if ((dirtyFlags & 0x2L) != 0) {
            // Read once per invalidation, so a later change to the user id stays unseen until
            // invalidateAll runs again.
            appGetInstanceGetUserId = java.lang.String.valueOf(App.getInstance().getUser().getId());
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are set in the same pass as the texts, so these rows have no click handler
            // until the first pass after construction.
            this.schemeTest.setOnClickListener(mCallback1);
            this.testDeviceCountry.setContentText(App.getInstance().getDeviceCountry());
            // String.valueOf turns the uid into text; for example, 42 becomes "42".
            this.uid.setContentText(java.lang.String.valueOf(App.getInstance().getUid()));
            this.userId.setContentText(appGetInstanceGetUserId);
            this.webTest.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evlaza.unitygame.controller.god_view.viewmodel.GodViewViewModel viewModel = mViewmodel;



        // sourceId 1 comes from the schemeTest listener and 2 from the webTest listener. A null
        // view model makes the click do nothing, and unknown ids are ignored.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.schemeTest();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.webApiTest();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
