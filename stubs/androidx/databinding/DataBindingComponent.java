// Stands in for the data-binding runtime (androidx.databinding), which no registry serves.
package androidx.databinding;

/**
 * Holds the instance binding adapters of an app. This app's adapters are all static, so it has no
 * members and no binding gets one.
 */
public interface DataBindingComponent {
}
