/*
 * Replacement of the data binding runtime (androidx.databinding:databinding-runtime), which is not
 * served here: a value that tells its observers when another one is set.
 */
package androidx.databinding;

/**
 * Not Serializable here, unlike the real ObservableField.
 */
public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    /** Notifies only when the new value is another object than the current one. */
    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
