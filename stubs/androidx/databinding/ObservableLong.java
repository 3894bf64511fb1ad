// Stands in for the data-binding runtime (androidx.databinding), which no registry serves.
package androidx.databinding;

/**
 * A long value that tells its callbacks when it changes.
 */
public class ObservableLong extends BaseObservable {
  private long mValue;

  /**
   * Unlike the library's ObservableLong, no constructor takes dependent Observables, and the class
   * is not Parcelable.
   */
  public ObservableLong() {
  }

  public ObservableLong(long value) {
    mValue = value;
  }

  public long get() {
    return mValue;
  }

  public void set(long value) {
    if (value != mValue) {
      mValue = value;
      notifyChange();
    }
  }
}
