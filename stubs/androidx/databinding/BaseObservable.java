// Stands in for the data-binding runtime (androidx.databinding), which no registry serves.
package androidx.databinding;

/**
 * An Observable that keeps its callbacks in a CallbackRegistry and tells them of changes.
 */
public class BaseObservable implements Observable {
  /**
   * The registry is made eagerly here; the library's BaseObservable creates its registry, held in
   * a transient field, only when the first callback is added.
   */
  private final CallbackRegistry<OnPropertyChangedCallback, Observable, Void> mCallbacks =
      new CallbackRegistry<>(new Notifier());

  private static class Notifier
      extends CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void> {
    @Override
    public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender,
        int propertyId, Void arg) {
      callback.onPropertyChanged(sender, propertyId);
    }
  }

  @Override
  public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    mCallbacks.add(callback);
  }

  @Override
  public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    mCallbacks.remove(callback);
  }

  /** Tells the callbacks that every property changed (property id 0). */
  public void notifyChange() {
    mCallbacks.notifyCallbacks(this, 0, null);
  }

  /** Tells the callbacks that the property with this BR id changed. */
  public void notifyPropertyChanged(int fieldId) {
    mCallbacks.notifyCallbacks(this, fieldId, null);
  }
}
