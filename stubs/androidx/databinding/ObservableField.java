// Stands in for the data-binding runtime (androidx.databinding), which no registry serves.
package androidx.databinding;

/**
 * An object value that tells its callbacks when another object is set.
 */
public class ObservableField<T> extends BaseObservable {
  private T mValue;

  /**
   * Unlike the library's ObservableField, no constructor takes dependent Observables, and the
   * class is not Serializable.
   */
  public ObservableField() {
  }

  public ObservableField(T value) {
    mValue = value;
  }

  public T get() {
    return mValue;
  }

  public void set(T value) {
    if (value != mValue) {
      mValue = value;
      notifyChange();
    }
  }
}
