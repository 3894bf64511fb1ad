/*
 * Base for data-bound dialogs. onCreateView inflates getLayoutRes into mDataBinding. onViewCreated
 * then ties the binding to the view's lifecycle, fetches the activity-scoped view model unless the
 * type argument is ViewModel itself, and calls bindViewModel before bindViews. Window background,
 * size and animation are applied in onStart from overridable hooks. Subscriptions made through
 * listenOnClick or addDisposable go into one CompositeDisposable, which onDestroyView clears after
 * unbindViews, so they last exactly as long as the view. Subclasses change behaviour through the
 * small hook methods rather than the lifecycle callbacks.
 */
package com.evlaza.common.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.common.di.provider.ViewModelFactory;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * A dialog with a data-bound layout. Its view model is its activity's (the type argument's class,
 * made by getViewModelFactory), so it shares the screen's state; a dialog that needs none names
 * ViewModel itself. Once the view exists, bindViewModel then bindViews run; unbindViews runs when it
 * goes.
 */
public abstract class BaseDialogFragment<VM extends ViewModel, B extends ViewDataBinding> extends DialogFragment {
  protected VM mViewModel;
  protected B mDataBinding;
  /**
   * Cleared, not disposed, in onDestroyView, so a view recreated later can add to it again; a
   * disposed composite would dispose every later addition at once.
   */
  private final CompositeDisposable mDisposables = new CompositeDisposable();

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // No title bar; theme 0 keeps the default dialog theme for that style.
    setStyle(STYLE_NO_TITLE, 0);
    if (needToInject()) {
      // Runs in onCreate so @Autowired fields hold their values before the view and its bindings
      // are built.
      ARouter.getInstance().inject(this);
    }
  }

  @NonNull @Override public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
    if (!isCanceledOnBackPressed()) {
      // Returning true consumes both the down and up events of the back key, so back never cancels
      // the dialog; every other key still passes through.
      dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }
    return dialog;
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToParent is false because the DialogFragment adds the returned root to the dialog
    // itself.
    mDataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
    return mDataBinding.getRoot();
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Set before bindViewModel so LiveData expressions in the layout follow the view's lifecycle,
    // not the fragment's.
    mDataBinding.setLifecycleOwner(getViewLifecycleOwner());
    Class<VM> viewModelClass = ViewModelFactory.viewModelClass(getClass());
    // A dialog declared with ViewModel as its type argument gets none, and mViewModel stays null.
    // Otherwise the provider scoped to the activity returns the instance already held there,
    // creating it through getViewModelFactory only the first time.
    if (viewModelClass != ViewModel.class) {
      mViewModel = new ViewModelProvider(requireActivity(), getViewModelFactory()).get(viewModelClass);
    }
    // bindViewModel runs before bindViews, so views the subclass sets up can already read the
    // bound model.
    bindViewModel();
    bindViews(view);
  }

  @Override public void onStart() {
    super.onStart();
    // Reapplied on every start from the hooks below; the transparent background lets the layout's
    // own shape show at the window's edges.
    Window window = getDialog().getWindow();
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setLayout(getWidth(), getHeight());
    window.setWindowAnimations(getWindowAnimations());
  }

  @Override public void onDestroyView() {
    // Subclass teardown runs first, while subscriptions are still live; then every click and other
    // subscription is ended before the view goes.
    unbindViews();
    mDisposables.clear();
    super.onDestroyView();
  }

  @LayoutRes protected abstract int getLayoutRes();

  protected abstract void bindViews(View view);

  protected void unbindViews() {
  }

  /** Hands the view model to the binding. */
  protected void bindViewModel() {
  }

  /** The factory of the activity's view models. */
  protected ViewModelFactory getViewModelFactory() {
    // Passed to ViewModelProvider whenever the type argument names a view model, so dialogs that
    // have one override this.
    return null;
  }

  /** Whether the @Autowired fields are filled from the arguments ARouter passed. */
  protected boolean needToInject() {
    return false;
  }

  protected int getWidth() {
    // Return MATCH_PARENT or a pixel size, for example from ScreenUtils, to size the window
    // otherwise.
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  protected int getHeight() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  @StyleRes protected int getWindowAnimations() {
    // 0 keeps the window's default animation.
    return 0;
  }

  protected boolean isCanceledOnTouchOutside() {
    return true;
  }

  protected boolean isCanceledOnBackPressed() {
    return true;
  }

  /** Logs that the dialog was shown; the dialogs that are counted override it. */
  public void firebaseStatisticImpression() {
  }

  /** Dismisses the dialog, also after its activity saved its state. */
  public void safeDismiss() {
    // The isAdded check skips a dialog that was never shown or is already removed.
    if (isAdded()) {
      dismissAllowingStateLoss();
    }
  }

  protected void addDisposable(Disposable disposable) {
    mDisposables.add(disposable);
  }

  /** Runs the action on each click of the view while the dialog's view lives. */
  protected void listenOnClick(View view, Consumer<View> action) {
    // Each click is mapped back to the view. An exception thrown by the action is logged and ends
    // the subscription, so later clicks are then ignored.
    addDisposable(RxView.clicks(view).subscribe(o -> action.accept(view), Timber::e));
  }
}
