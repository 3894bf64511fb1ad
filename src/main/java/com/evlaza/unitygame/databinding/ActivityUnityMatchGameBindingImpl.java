/*
 * Concrete binding for activity_unity_match_game that keeps bonusBlock's visibility in step with
 * the view model's ObservableBoolean mLuckyPlay. Dirty bits record what changed: 0x1 for
 * mLuckyPlay, 0x2 for the view model and 0x4 for a full invalidate. setViewmodel, onFieldChange
 * and invalidateAll set those bits, and executeBindings takes and clears them under a lock. It
 * then re-registers the observable and applies VISIBLE or GONE.
 */
package com.evlaza.unitygame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlaza.match3.R;

public class ActivityUnityMatchGameBindingImpl extends ActivityUnityMatchGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 are found by id. Slots 0 (root parent) and 1 (bonusBlock) are found through
        // their binding tags, which gives the 6 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_view, 2);
        sViewsWithIds.put(R.id.ad_container, 3);
        sViewsWithIds.put(R.id.big_bonus, 4);
        sViewsWithIds.put(R.id.bonus_num, 5);
    }

    public ActivityUnityMatchGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUnityMatchGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single observable, mLuckyPlay, which is registered in
        // slot 0 during executeBindings.
        super(bindingComponent, root, 1
            , (com.evlaza.common.widget.customview.BannerAdContainer) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.evlaza.common.widget.StrokeTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tags the binding lookup used, so the views keep no leftover tag.
        this.bonusBlock.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidate so the first binding pass applies the
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which replaces the all-ones starting value; any bit inside 0x7 is
                // enough for executeBindings to re-evaluate.
                mDirtyFlags = 0x4L;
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
        // Variable id 4 is the one matched for the view model and notified in setViewmodel; any
        // other id is ignored and reported as not set.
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
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the mLuckyPlay registration made by updateRegistration(0, ...)
                // in executeBindings.
                return onChangeViewmodelMLuckyPlay((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMLuckyPlay(androidx.databinding.ObservableBoolean ViewmodelMLuckyPlay, int fieldId) {
        // Only fieldId 0 marks mLuckyPlay dirty; other field ids return false and trigger no
        // rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelMLuckyPlayViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewmodelMLuckyPlay = null;
        com.evlaza.unitygame.controller.unity_match_game.viewmodel.UnityMatchGameViewModel viewmodel = mViewmodel;
        boolean viewmodelMLuckyPlayJavaLangObjectNullViewmodelMLuckyPlayGet = false;

        // Worked case: setViewmodel sets 0x2, and with mLuckyPlay true bonusBlock becomes VISIBLE.
        // A later mLuckyPlay.set(false) reaches onFieldChange, sets 0x1 and rebinds to GONE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.mLuckyPlay
                    viewmodelMLuckyPlay = viewmodel.mLuckyPlay;
                }
                // Points the slot-0 listener at the current view model's mLuckyPlay, or at none
                // when either is null. A replaced view model therefore no longer drives the view.
                updateRegistration(0, viewmodelMLuckyPlay);


                // With a null view model or a null mLuckyPlay the value stays false, so bonusBlock
                // ends up GONE.
                if (viewmodelMLuckyPlay != null) {
                    // read viewmodel.mLuckyPlay.get()
                    viewmodelMLuckyPlayJavaLangObjectNullViewmodelMLuckyPlayGet = viewmodelMLuckyPlay.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelMLuckyPlayJavaLangObjectNullViewmodelMLuckyPlayGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // viewmodel.mLuckyPlay.get() ? View.VISIBLE : View.GONE
            viewmodelMLuckyPlayViewVISIBLEViewGONE = ((viewmodelMLuckyPlayJavaLangObjectNullViewmodelMLuckyPlayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.bonusBlock.setVisibility(viewmodelMLuckyPlayViewVISIBLEViewGONE);
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.mLuckyPlay
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewmodel.mLuckyPlay.get() is false
        flag 4 (0x10L): viewmodel.mLuckyPlay.get() is true
    flag mapping end*/
}
