// Stands in for the AndroidX data binding runtime (androidx.databinding), which the registry does not serve.
package androidx.databinding;

/**
 * The component handed to bindings for instance binding adapters. The app's adapters are all
 * static, so it declares no getters.
 */
public interface DataBindingComponent {
}
