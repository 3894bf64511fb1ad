// Stands in for the data-binding runtime (androidx.databinding), which no registry serves.
package androidx.databinding;

/**
 * A int value that tells its callbacks when it changes.
 */
public class ObservableInt extends BaseObservable {
  private int mValue;

  /**
   * Unlike the library's ObservableInt, no constructor takes dependent Observables, and the class
   * is not Parcelable.
   */
  public ObservableInt() {
  }

  public ObservableInt(int value) {
    mValue = value;
  }

  public int get() {
    return mValue;
  }

  public void set(int value) {
    if (value != mValue) {
      mValue = value;
      notifyChange();
    }
  }
}
