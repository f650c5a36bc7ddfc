// Stands in for the AndroidX data binding runtime (androidx.databinding), which the registry does not serve.
package androidx.databinding;

/** A value that tells its observers (such as a binding showing it) when it is set to another one. */
public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
