/*
 * Replacement of the data binding runtime (androidx.databinding:databinding-runtime), which is not
 * served here: an int that tells its observers when it changes.
 */
package androidx.databinding;

/**
 * Neither Parcelable nor Serializable, unlike the real ObservableInt.
 */
public class ObservableInt extends BaseObservable {
    private int value;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
