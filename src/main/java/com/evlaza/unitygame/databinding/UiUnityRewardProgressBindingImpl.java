/*
 * Concrete binding for the reward-progress layout. mapBindings walks the root and fills a 24-slot
 * array, and the private constructor passes those slots to the base class in field order. The
 * avatar's image load is the only binding expression, and it is gated by one dirty bit.
 * invalidateAll sets that bit and requests a rebind, then executeBindings takes and clears the
 * flags under the object lock and loads the avatar when the bit was set, which happens on first
 * bind and after each later invalidateAll.
 */
package com.evlaza.unitygame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlaza.common.binding.ImageBindingAdapter;
import com.evlaza.match3.R;
import com.evlaza.unitygame.app.App;

public class UiUnityRewardProgressBindingImpl extends UiUnityRewardProgressBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, for example reward_3 to 13, and these slots
     * must match the index used for each field in the constructor. Slots 0 (root) and 1 (avatar)
     * are absent because views with binding expressions are located through data-binding tags
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(com.evlaza.match3.R.id.reward_1_tip, 3);
        sViewsWithIds.put(com.evlaza.match3.R.id.reward_1_tip_text, 4);
        sViewsWithIds.put(com.evlaza.match3.R.id.reward_1, 5);
        sViewsWithIds.put(com.evlaza.match3.R.id.level_label_1, 6);
        sViewsWithIds.put(com.evlaza.match3.R.id.reward_2_tip, 7);
        sViewsWithIds.put(com.evlaza.match3.R.id.reward_2_tip_text, 8);
        sViewsWithIds.put(com.evlaza.match3.R.id.reward_2, 9);
        sViewsWithIds.put(com.evlaza.match3.R.id.level_label_2, 10);
        sViewsWithIds.put(com.evlaza.match3.R.id.reward_3_tip, 11);
        sViewsWithIds.put(com.evlaza.match3.R.id.reward_3_tip_text, 12);
        sViewsWithIds.put(com.evlaza.match3.R.id.reward_3, 13);
        sViewsWithIds.put(com.evlaza.match3.R.id.level_label_3, 14);
        sViewsWithIds.put(com.evlaza.match3.R.id.reward_4_tip, 15);
        sViewsWithIds.put(com.evlaza.match3.R.id.reward_4_tip_text, 16);
        sViewsWithIds.put(com.evlaza.match3.R.id.reward_4, 17);
        sViewsWithIds.put(com.evlaza.match3.R.id.level_label_4, 18);
        sViewsWithIds.put(com.evlaza.match3.R.id.reward_5_tip, 19);
        sViewsWithIds.put(com.evlaza.match3.R.id.reward_5_tip_text, 20);
        sViewsWithIds.put(com.evlaza.match3.R.id.reward_5, 21);
        sViewsWithIds.put(com.evlaza.match3.R.id.level_label_5, 22);
        sViewsWithIds.put(com.evlaza.match3.R.id.indicator, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UiUnityRewardProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 24 covers slots 0 to 23, so raising the highest slot number in the map
        // requires raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private UiUnityRewardProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot index here has to agree with sViewsWithIds and with the base constructor
        // order, because a mismatch causes a ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.evlaza.common.widget.bubble.BubbleLayout) bindings[3]
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.evlaza.common.widget.bubble.BubbleLayout) bindings[7]
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (com.evlaza.common.widget.bubble.BubbleLayout) bindings[11]
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (com.evlaza.common.widget.bubble.BubbleLayout) bindings[15]
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (com.evlaza.common.widget.bubble.BubbleLayout) bindings[19]
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[20]
            );
        // Clears the binding tag that was placed on the avatar and root, leaving their view tags
        // free once the mapping is done.
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Done last so that the first rebind sees every field already assigned.
        invalidateAll();
    }

    /**
     * The field starts as all ones, and this call replaces the value with exactly 0x1, the only
     * bit that executeBindings checks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that executeBindings uses to read and clear the
                // flags, so an invalidate is never lost between the read and the clear.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed while the lock is held, and the image load then runs
        // outside the lock on the copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the avatar reloads only on first bind or after
        // an explicit invalidate, and it does not reload when the current user changes.
        if ((dirtyFlags & 0x1L) != 0) {
            // load the current user's avatar
            ImageBindingAdapter.loadImage(this.avatar, App.getInstance().getSelf().getAvatar_url(), null, null, null, null, 0, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
