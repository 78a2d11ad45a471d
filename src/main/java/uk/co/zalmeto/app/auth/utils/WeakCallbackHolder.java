package uk.co.zalmeto.app.auth.utils;

import java.lang.ref.WeakReference;

/**
 * A wrapper class for providing a simple interface to call a {@link Callback} when a
 * {@link WeakReference} is not {@code null}.
 *
 * @param <T> The type of the {@link WeakReference}.
 */
public class WeakCallbackHolder<T> extends WeakReference<T> {

    /**
     * Interface used for callbacks to trigger when the {@link WeakReference} is not {@code null}.
     *
     * @param <T> The type of the {@link WeakReference}.
     */
    public interface Callback<T> {

        /**
         * Called when the {@link WeakReference} is not {@code null}.
         */
        void accept(T reference);

    }

    /**
     * Holds the reference weakly, so this holder never keeps a view alive. Null is accepted and
     * gives an empty holder.
     */
    public WeakCallbackHolder(T reference) {
        super(reference);
    }

    /**
     * Calls the specified {@link Callback} when the value is not {@code null}.
     *
     * @param callback The {@link Callback} to call.
     */
    public void ifPresent(Callback<T> callback) {
        // Reads the referent once into a local, so the null check and the callback see the same
        // object even if it is collected in between.
        T view = get();
        if (view != null) {
            callback.accept(view);
        }
    }

}
