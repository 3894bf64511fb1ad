/*
 * The dialog observes its context's lifecycle when that context is a LifecycleOwner, and dismisses
 * itself on ON_DESTROY. Its Builder collects texts and listeners; show then creates the dialog,
 * applies them, shows it and returns it. String resources are resolved from the builder's context
 * as each setter is called.
 */
package com.evlaza.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * An alert with a message and up to two buttons, dismissed when the activity that shows it is
 * destroyed. Either button closes it; the positive one runs its listener first.
 */
public class LifecycleDialog extends AlertDialog implements LifecycleEventObserver {

  protected LifecycleDialog(Context context) {
    super(context);
    // A plain Context, such as the application's, is not observed, so the dialog then stays until
    // it is dismissed by hand.
    if (context instanceof LifecycleOwner) {
      ((LifecycleOwner) context).getLifecycle().addObserver(this);
    }
  }

  @Override public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
    if (event == Lifecycle.Event.ON_DESTROY) {
      // Dismissing on destroy keeps a showing window from outliving its activity; dismiss on a
      // dialog that is not showing does nothing.
      dismiss();
    }
  }

  public static class Builder {
    private final Context mContext;
    private CharSequence mMessage;
    private CharSequence mPositiveText;
    private CharSequence mNegativeText;
    private DialogInterface.OnClickListener mPositiveListener;
    private DialogInterface.OnDismissListener mOnDismissListener;
    /**
     * Both default to true: back and outside taps close the dialog unless turned off.
     */
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;

    public Builder(Context context) {
      mContext = context;
    }

    public Builder setMessage(CharSequence message) {
      mMessage = message;
      return this;
    }

    public Builder setMessage(@StringRes int message) {
      // Resolves the resource now and stores the text.
      return setMessage(mContext.getString(message));
    }

    public Builder setPositiveButton(@StringRes int text) {
      mPositiveText = mContext.getString(text);
      return this;
    }

    public Builder setNegativeButton(@StringRes int text) {
      mNegativeText = mContext.getString(text);
      return this;
    }

    public Builder setPositiveButtonListener(DialogInterface.OnClickListener listener) {
      mPositiveListener = listener;
      return this;
    }

    public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
      mOnDismissListener = listener;
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      mCancelable = cancelable;
      return this;
    }

    public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
      mCanceledOnTouchOutside = canceledOnTouchOutside;
      return this;
    }

    public LifecycleDialog show() {
      LifecycleDialog dialog = new LifecycleDialog(mContext);
      // A null message leaves the alert without one.
      dialog.setMessage(mMessage);
      // A button appears only when its text was set. The positive listener may be null, in which
      // case the button just closes the dialog.
      if (mPositiveText != null) {
        dialog.setButton(BUTTON_POSITIVE, mPositiveText, mPositiveListener);
      }
      if (mNegativeText != null) {
        // The negative button gets no listener; AlertDialog still closes the dialog when it is
        // pressed.
        dialog.setButton(BUTTON_NEGATIVE, mNegativeText, (DialogInterface.OnClickListener) null);
      }
      // This also runs when ON_DESTROY dismisses the dialog, not only after a button press.
      dialog.setOnDismissListener(mOnDismissListener);
      dialog.setCancelable(mCancelable);
      dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
      // Shown at once; the returned dialog lets callers dismiss it themselves.
      dialog.show();
      return dialog;
    }
  }
}
