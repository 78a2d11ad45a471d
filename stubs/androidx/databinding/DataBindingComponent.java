/*
 * Replacement of the data binding runtime (androidx.databinding:databinding-runtime), which is not
 * served here. The data binding compiler generates this interface per app; the app's bindings only
 * pass it around, so it declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
