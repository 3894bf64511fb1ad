// Stands in for the data-binding runtime (androidx.databinding), which no registry serves.
package androidx.databinding;

/**
 * A boolean value that tells its callbacks when it changes.
 */
public class ObservableBoolean extends BaseObservable {
  private boolean mValue;

  /**
   * Unlike the library's ObservableBoolean, no constructor takes dependent Observables, and the
   * class is not Parcelable.
   */
  public ObservableBoolean() {
  }

  public ObservableBoolean(boolean value) {
    mValue = value;
  }

  public boolean get() {
    return mValue;
  }

  public void set(boolean value) {
    if (value != mValue) {
      mValue = value;
      notifyChange();
    }
  }
}
