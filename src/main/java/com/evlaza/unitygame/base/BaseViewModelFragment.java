/*
 * Works like BaseViewModelActivity but is tied to the view's lifetime: the binding follows
 * getViewLifecycleOwner, and the bus registration and click subscriptions end in onDestroyView.
 * The view model is scoped to the fragment, so it survives a rebuild of the view. Progress dialogs
 * belong to the host activity, so the host must be a BaseActivity.
 */
package com.evlaza.unitygame.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlaza.common.di.provider.ViewModelFactory;
import com.evlaza.unitygame.app.App;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import me.yokeyword.fragmentation.SupportFragment;
import timber.log.Timber;

/**
 * A fragment with a data-bound layout and a view model of the class its first type argument names.
 * Its @Inject and @Autowired fields are filled on attach; once the view exists, bindViewModel then
 * bindViews run and it registers on getBus's bus until the view goes.
 */
public abstract class BaseViewModelFragment<VM extends ViewModel, B extends ViewDataBinding> extends SupportFragment {
  protected VM mViewModel;
  protected B mDataBinding;
  protected FragmentActivity mActivity;
  private final CompositeDisposable mDisposables = new CompositeDisposable();

  @Override public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The cast requires a FragmentActivity host; any other context throws ClassCastException.
    mActivity = (FragmentActivity) context;
    App.getInstance().inject(this);
    ARouter.getInstance().inject(this);
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToParent is false because the fragment manager adds the returned root itself.
    mDataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
    return mDataBinding.getRoot();
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Uses the view's lifecycle, not the fragment's, so bindings stop observing when the view is
    // destroyed even if the fragment stays.
    mDataBinding.setLifecycleOwner(getViewLifecycleOwner());
    // Scoped to the fragment, so a rebuilt view gets the same view model instance.
    mViewModel = new ViewModelProvider(this, getViewModelFactory()).get(ViewModelFactory.viewModelClass(getClass()));
    bindViewModel();
    bindViews(view);
    try {
      // Registers after the bind hooks, so handlers find the views ready.
      getBus().register(this);
    } catch (EventBusException e) {
      // A fragment with no handlers only posts on the bus.
    }
  }

  @Override public void onDestroyView() {
    getBus().unregister(this);
    // This is clear, not dispose: the composite stays usable for the next view if the fragment
    // comes back from the back stack.
    mDisposables.clear();
    super.onDestroyView();
  }

  @LayoutRes protected abstract int getLayoutRes();

  /** Hands the view model to the binding. */
  protected void bindViewModel() {
  }

  protected abstract void bindViews(View view);

  protected abstract EventBus getBus();

  protected ViewModelFactory getViewModelFactory() {
    return App.getInstance().getViewModelFactory();
  }

  protected void addDisposable(Disposable disposable) {
    mDisposables.add(disposable);
  }

  /** Runs the action on each click of the view while the fragment's view lives. */
  protected void listenOnClick(View view, Consumer<View> action) {
    addDisposable(RxView.clicks(view).subscribe(o -> action.accept(view), Timber::e));
  }

  protected void showDialog(DialogFragment dialog) {
    // The child manager ties the dialog to this fragment.
    dialog.show(getChildFragmentManager(), dialog.getClass().getName());
  }

  /**
   * Delegates to the host's single progress dialog; the cast needs a BaseActivity host.
   */
  protected void showProgress() {
    ((BaseActivity) mActivity).showProgress();
  }

  protected void hideProgress() {
    ((BaseActivity) mActivity).hideProgress();
  }
}
