/*
 * Adds data binding and a view model to BaseActivity, in a fixed order after BaseActivity's
 * injection: layout, binding lifecycle owner, view model, then the two bind hooks, so bindView can
 * use both mDataBinding and mViewModel.
 */
package com.evlaza.unitygame.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evlaza.common.di.provider.ViewModelFactory;
import com.evlaza.unitygame.app.App;

/**
 * A screen with a data-bound layout and a view model of the class its first type argument names.
 * onCreate sets the layout, gets the view model, then calls bindViewModel and bindView.
 */
public abstract class BaseViewModelActivity<VM extends ViewModel, B extends ViewDataBinding> extends BaseActivity {
  protected VM mViewModel;
  protected B mDataBinding;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
    // With this screen as owner, LiveData in binding expressions updates the views and stops when
    // the screen is destroyed.
    mDataBinding.setLifecycleOwner(this);
    // ViewModelProvider keeps one instance per screen across configuration changes, so the factory
    // builds it only the first time.
    mViewModel = new ViewModelProvider(this, getViewModelFactory()).get(ViewModelFactory.viewModelClass(getClass()));
    bindViewModel();
    bindView();
  }

  @LayoutRes protected abstract int getLayoutId();

  /** Hands the view model to the binding. */
  protected void bindViewModel() {
  }

  /** Sets up the views. */
  protected abstract void bindView();

  protected ViewModelFactory getViewModelFactory() {
    return App.getInstance().getViewModelFactory();
  }
}
