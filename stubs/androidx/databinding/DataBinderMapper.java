// Stands in for the data-binding runtime (androidx.databinding), which no registry serves.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns an inflated layout into its binding. The app's generated DataBinderMapperImpl extends it.
 */
public abstract class DataBinderMapper {

  /** Returns the binding of a layout this mapper knows, or null. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);

  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] view, int layoutId);

  /** The layout id of a root tag "layout/name_0", or 0. */
  public abstract int getLayoutId(String tag);

  public abstract String convertBrIdToString(int id);

  /** Further mappers to ask when this one does not know a layout. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
