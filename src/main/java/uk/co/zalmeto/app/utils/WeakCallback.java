/*
 * Holds a value weakly and calls a listener with it only while the value has not been collected;
 * once it is cleared, notifyListener does nothing.
 */
package uk.co.zalmeto.app.utils;

import java.lang.ref.WeakReference;

public class WeakCallback<T> extends WeakReference<T> {
    public interface Listener<T> {
        void onValue(T t);
    }

    public WeakCallback(T value) {
        super(value);
    }

    public void notifyListener(Listener<T> listener) {
        T value = get();
        if (value != null) {
            listener.onValue(value);
        }
    }
}
