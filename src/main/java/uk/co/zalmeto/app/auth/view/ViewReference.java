package uk.co.zalmeto.app.auth.view;

import uk.co.zalmeto.app.auth.utils.WeakCallbackHolder;

/**
 * Common functionality for the app presenters.
 *
 * @param <T> The type of the view.
 */
public class ViewReference<T extends ViewContract> {

    /**
     * Replaced by a fresh holder on every set or clear, never mutated, so a callback working on
     * the old holder is not affected.
     */
    protected WeakCallbackHolder<T> viewHolder;

    public ViewReference() {
        // Starts with an empty holder, so ifPresent is a no-op before setView and the field is
        // never null.
        viewHolder = new WeakCallbackHolder<>(null);
    }

    /**
     * Clears the view reference.
     */
    public void clearView() {
        viewHolder = new WeakCallbackHolder<>(null);
        // Runs after the reference is dropped, so overrides already see no view.
        onViewCleared();
    }

    /**
     * Sets the view reference.
     *
     * @param view The view for which we are providing the presenter.
     */
    public void setView(T view) {
        viewHolder = new WeakCallbackHolder<>(view);
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    protected void onViewCleared() {

    }
}
