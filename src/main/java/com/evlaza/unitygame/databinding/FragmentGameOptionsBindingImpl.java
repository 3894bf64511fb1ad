/*
 * Keeps the game options screen's balance texts, copy-invite-code label and invite-code visibility
 * in step with a GameOptionsViewModel. Setting the view model, or a change in one of its four
 * observables, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits. It then re-reads only the affected observables, re-registers them for change
 * callbacks, and writes only the affected views. Every flag read and write happens under the
 * instance lock, while the view updates happen outside it.
 */
package com.evlaza.unitygame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlaza.match3.R;
import com.evlaza.unitygame.utils.BalanceFormatter;

public class FragmentGameOptionsBindingImpl extends FragmentGameOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots 5 to 13 of the array that mapBindings fills. Slots 0 to 4
        // go to the views the layout binds to data, and the constructor clears their tags after
        // mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bg, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.withdraw, 7);
        sViewsWithIds.put(R.id.joy_spin, 8);
        sViewsWithIds.put(R.id.offer_wall, 9);
        sViewsWithIds.put(R.id.scratch_card, 10);
        sViewsWithIds.put(R.id.customer, 11);
        sViewsWithIds.put(R.id.survey, 12);
        sViewsWithIds.put(com.evlaza.model.R.id.loginButton, 13);
    }

    public FragmentGameOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 14 slots, and every index the private constructor reads falls
        // in 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentGameOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable registration slots. executeBindings uses ids 0 to 3 for
        // the invite code, input flag, cash and joy balance observables, and onFieldChange
        // dispatches on the same ids.
        super(bindingComponent, root, 4
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[3]
            , (com.evlaza.common.widget.customview.OptionItemLayout) bindings[11]
            , (com.evlaza.common.widget.customview.OptionItemLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.evlaza.common.widget.customview.OptionItemLayout) bindings[8]
            , (com.evlaza.common.widget.customview.ShapeTextView) bindings[13]
            , (com.evlaza.common.widget.customview.OptionItemLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (com.evlaza.common.widget.customview.OptionItemLayout) bindings[10]
            , (com.evlaza.common.widget.customview.OptionItemLayout) bindings[12]
            , (android.view.View) bindings[5]
            , (com.evlaza.common.widget.customview.OptionItemLayout) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views, then marks the root as
        // belonging to this binding.
        this.cashBalance.setTag(null);
        this.copyCode.setTag(null);
        this.inviteCode.setTag(null);
        this.joyBalance.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        // Marks everything stale so the first pass fills all four bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask executeBindings tests (0x31, 0x32, 0x34, 0x38), so
                // the next pass recomputes all views. Plain assignment drops older bits, which
                // that full pass covers anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x20 from invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled here. Any other id returns false so the caller learns the
        // variable does not belong to this layout.
        if (4 == variableId) {
            setViewmodel((com.evlaza.unitygame.controller.game_options.viewmodel.GameOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.evlaza.unitygame.controller.game_options.viewmodel.GameOptionsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 is in all four masks, so a new view model makes the next pass re-read and
            // re-register all four observables in place of the old model's ones.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 invite code,
        // 1 input flag, 2 cash, 3 joy balance. Returning true asks the base class to rebind, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMInviteCodeObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelMInputInviteCodeObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelMCashObservable((androidx.databinding.ObservableLong) object, fieldId);
            case 3 :
                return onChangeViewmodelMJoyBalance((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMInviteCodeObservable(androidx.databinding.ObservableField<java.lang.String> ViewmodelMInviteCodeObservable, int fieldId) {
        // fieldId 0 means the observable's value as a whole changed. Any other id leaves the flags
        // alone and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMInputInviteCodeObservable(androidx.databinding.ObservableBoolean ViewmodelMInputInviteCodeObservable, int fieldId) {
        // Same rule as above; bit 0x2 feeds mask 0x32, which drives the inviteCode visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMCashObservable(androidx.databinding.ObservableLong ViewmodelMCashObservable, int fieldId) {
        // Same rule; bit 0x4 feeds mask 0x34, which drives the cashBalance text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMJoyBalance(androidx.databinding.ObservableLong ViewmodelMJoyBalance, int fieldId) {
        // Same rule; bit 0x8 feeds mask 0x38, which drives the joyBalance text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while views are being
        // written therefore sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String copyCodeText = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelMInviteCodeObservable = null;
        java.lang.String viewmodelMInviteCodeObservableGet = null;
        androidx.databinding.ObservableBoolean viewmodelMInputInviteCodeObservable = null;
        boolean viewmodelMInputInviteCodeObservableGet = false;
        int inviteCodeVisibility = 0;
        androidx.databinding.ObservableLong viewmodelMCashObservable = null;
        long viewmodelMCashObservableGet = 0;
        java.lang.String cashBalanceText = null;
        com.evlaza.unitygame.controller.game_options.viewmodel.GameOptionsViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableLong viewmodelMJoyBalance = null;
        long viewmodelMJoyBalanceGet = 0;
        java.lang.String joyBalanceText = null;

        // 0x3f covers bits 0 to 5: the four observables, the view model and invalidateAll.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 is the invite code bit plus the view model and invalidate bits. Example: if
                // only the cash observable changed, flags are 0x4, and 0x4 & 0x31 = 0, so this
                // block is skipped.
                if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.mInviteCodeObservable
                        viewmodelMInviteCodeObservable = viewmodel.getMInviteCodeObservable();
                    }
                    // Runs even when the observable is null, so a slot left over from an earlier
                    // view model is dropped rather than kept listening.
                    updateRegistration(0, viewmodelMInviteCodeObservable);


                    if (viewmodelMInviteCodeObservable != null) {
                        // read viewmodel.mInviteCodeObservable.get()
                        viewmodelMInviteCodeObservableGet = viewmodelMInviteCodeObservable.get();
                    }
                    // read @string/copy_invite_code with viewmodel.mInviteCodeObservable.get()
                    copyCodeText = copyCode.getResources().getString(R.string.copy_invite_code, viewmodelMInviteCodeObservableGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.mInputInviteCodeObservable
                        viewmodelMInputInviteCodeObservable = viewmodel.getMInputInviteCodeObservable();
                    }
                    updateRegistration(1, viewmodelMInputInviteCodeObservable);


                    // A missing view model or observable leaves the flag false, which shows the
                    // invite code view (VISIBLE); a true flag gives GONE.
                    if (viewmodelMInputInviteCodeObservable != null) {
                        // read viewmodel.mInputInviteCodeObservable.get()
                        viewmodelMInputInviteCodeObservableGet = viewmodelMInputInviteCodeObservable.get();
                    }
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewmodelMInputInviteCodeObservableGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewmodel.mInputInviteCodeObservable.get() ? View.GONE : View.VISIBLE
                    inviteCodeVisibility = ((viewmodelMInputInviteCodeObservableGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.mCashObservable
                        viewmodelMCashObservable = viewmodel.getMCashObservable();
                    }
                    updateRegistration(2, viewmodelMCashObservable);


                    // A missing view model or observable leaves the amount at 0, so
                    // BalanceFormatter still gets a number and the text is still set.
                    if (viewmodelMCashObservable != null) {
                        // read viewmodel.mCashObservable.get()
                        viewmodelMCashObservableGet = viewmodelMCashObservable.get();
                    }

                    // read BalanceFormatter.getCashBalance(viewmodel.mCashObservable.get())
                    cashBalanceText = BalanceFormatter.getCashBalance(viewmodelMCashObservableGet);
                }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.mJoyBalance
                        viewmodelMJoyBalance = viewmodel.getMJoyBalance();
                    }
                    updateRegistration(3, viewmodelMJoyBalance);


                    // Same fallback as cash: a missing observable formats 0.
                    if (viewmodelMJoyBalance != null) {
                        // read viewmodel.mJoyBalance.get()
                        viewmodelMJoyBalanceGet = viewmodelMJoyBalance.get();
                    }
                    // read BalanceFormatter.getJoyBalance(viewmodel.mJoyBalance.get())
                    joyBalanceText = BalanceFormatter.getJoyBalance(viewmodelMJoyBalanceGet);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {
            // Each view is written only when a bit of its mask is set. The masks match the compute
            // blocks above, so every local used here was computed in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashBalance, cashBalanceText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copyCode, copyCodeText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Visibility changes only with bit 0x2, 0x10 or 0x20.
            this.inviteCode.setVisibility(inviteCodeVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joyBalance, joyBalanceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.mInviteCodeObservable
        flag 1 (0x2L): viewmodel.mInputInviteCodeObservable
        flag 2 (0x4L): viewmodel.mCashObservable
        flag 3 (0x8L): viewmodel.mJoyBalance
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewmodel.mInputInviteCodeObservable.get() is false
        flag 7 (0x80L): viewmodel.mInputInviteCodeObservable.get() is true
    flag mapping end*/
}
