// Stands in for the data-binding runtime (androidx.databinding), which no registry serves.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated *BindingImpl classes: finds the views of an inflated layout, watches the
 * observables the bindings read and runs executeBindings again when one of them changes.
 */
public abstract class ViewDataBinding extends BaseObservable {
  private static final String BINDING_TAG_PREFIX = "binding_";
  private static final String LAYOUT_TAG_PREFIX = "layout/";

  /** The binding of each bound root view (setRootTag). */
  private static final Map<View, ViewDataBinding> sRootBindings = new WeakHashMap<>();

  private final View mRoot;
  private final FieldListener[] mLocalFieldListeners;
  private final Handler mUiHandler = new Handler(Looper.getMainLooper());
  private final Runnable mRebindRunnable = this::executePendingBindings;
  private boolean mPendingRebind;
  /** The binding whose layout includes this one; it runs this binding's updates. */
  private ViewDataBinding mContainingBinding;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
    mLocalFieldListeners = new FieldListener[localFieldCount];
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, Object value);

  /** Marks what depends on the observable of localFieldId dirty; true when a rebind is needed. */
  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  public View getRoot() {
    return mRoot;
  }

  /**
   * Bindings that read LiveData observe it for this owner; no binding of this app reads LiveData,
   * so there is nothing to observe.
   */
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
  }

  /** Runs the pending bindings now, on the calling (main) thread. */
  public void executePendingBindings() {
    if (mContainingBinding != null) {
      mContainingBinding.executePendingBindings();
      return;
    }
    synchronized (this) {
      // Cleared on every call here. In the library only the posted rebind clears it, and that
      // rebind waits while the root view is detached from a window.
      mPendingRebind = false;
    }
    executeBindingsInternal();
  }

  private void executeBindingsInternal() {
    if (hasPendingBindings()) {
      // There is no re-entry guard and no OnRebindCallback here. The library's version requests a
      // rebind when entered during its own run, and lets rebind callbacks cancel it.
      executeBindings();
    }
  }

  /** Lets the binding of an included layout run its pending bindings inside the outer one's. */
  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executeBindingsInternal();
  }

  /** Schedules executePendingBindings on the main looper, once until it has run. */
  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
      return;
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    // Always posted to the main-looper handler, with no lifecycle-owner check. The library waits
    // until the owner is started and uses a Choreographer frame callback where available.
    mUiHandler.post(mRebindRunnable);
  }

  protected void setContainedBinding(ViewDataBinding included) {
    included.mContainingBinding = this;
  }

  protected void setRootTag(View view) {
    // The binding is kept in a static WeakHashMap keyed by view; the library stores it in the root
    // view's own tag under R.id.dataBinding.
    sRootBindings.put(view, this);
  }

  static ViewDataBinding getBinding(View root) {
    return sRootBindings.get(root);
  }

  /**
   * Watches observable as local field localFieldId, dropping the one watched there before. Returns
   * true when the watched object changed.
   */
  protected boolean updateRegistration(int localFieldId, Observable observable) {
    FieldListener listener = mLocalFieldListeners[localFieldId];
    if (listener != null) {
      if (listener.mObservable == observable) {
        return false;
      }
      listener.mObservable.removeOnPropertyChangedCallback(listener);
      mLocalFieldListeners[localFieldId] = null;
    }
    if (observable == null) {
      return listener != null;
    }
    listener = new FieldListener(localFieldId, observable);
    mLocalFieldListeners[localFieldId] = listener;
    observable.addOnPropertyChangedCallback(listener);
    return true;
  }

  /**
   * Holds the binding strongly; the library's listeners reach their binding through a weak
   * reference.
   */
  private class FieldListener extends Observable.OnPropertyChangedCallback {
    final int mLocalFieldId;
    final Observable mObservable;

    FieldListener(int localFieldId, Observable observable) {
      mLocalFieldId = localFieldId;
      mObservable = observable;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
      if (onFieldChange(mLocalFieldId, sender, propertyId)) {
        requestRebind();
      }
    }
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
      int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  /**
   * Collects the views of a layout into an array by index: the root (tag "layout/name_0") at 0,
   * views tagged "binding_N" at N, views with ids at their index in viewsWithIds, and for each
   * included layout (a root tagged "layout/...") its own binding at the index includes gives it.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    bindings[0] = root;
    mapChildren(bindingComponent, root, bindings, includes, viewsWithIds);
    return bindings;
  }

  private static void mapChildren(DataBindingComponent bindingComponent, View view,
      Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      Object tag = child.getTag();
      if (includes != null && tag instanceof String
          && ((String) tag).startsWith(LAYOUT_TAG_PREFIX)) {
        String name = ((String) tag).substring(LAYOUT_TAG_PREFIX.length(),
            ((String) tag).lastIndexOf('_'));
        int index = includes.find(name, bindings);
        if (index >= 0) {
          bindings[index] =
              DataBindingUtil.bind(bindingComponent, child, includes.mLayoutIds[index]);
          continue;
        }
      }
      int index = -1;
      if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
        index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
      } else if (viewsWithIds != null && child.getId() != View.NO_ID) {
        index = viewsWithIds.get(child.getId(), -1);
      }
      if (index >= 0 && bindings[index] == null) {
        bindings[index] = child;
      }
      mapChildren(bindingComponent, child, bindings, includes, viewsWithIds);
    }
  }

  /** The included layouts of a binding: the layout name and layout id at each include's index. */
  public static class IncludedLayouts {
    private final String[] mLayouts;
    private final int[] mLayoutIds;

    public IncludedLayouts(int bindingCount) {
      mLayouts = new String[bindingCount];
      mLayoutIds = new int[bindingCount];
    }

    /** Records the layouts that the view at index includes; find looks under any parent. */
    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      for (int i = 0; i < layouts.length; i++) {
        mLayouts[indexes[i]] = layouts[i];
        mLayoutIds[indexes[i]] = layoutIds[i];
      }
    }

    /** The index of the first include of this layout whose binding is not set yet, or -1. */
    int find(String layout, Object[] bindings) {
      for (int index = 0; index < mLayouts.length; index++) {
        if (layout.equals(mLayouts[index]) && bindings[index] == null) {
          return index;
        }
      }
      return -1;
    }
  }
}
