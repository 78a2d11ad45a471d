/*
 * Keeps its view in a WeakCallback: attach wraps the given view, and detach swaps in an empty
 * wrapper before running the onDetach hook.
 */
package uk.co.zalmeto.app.utils.base.view;

import uk.co.zalmeto.app.utils.WeakCallback;

public abstract class BasePresenter<T extends View2> {
    protected WeakCallback<T> viewState = new WeakCallback<>(null);

    public void detach() {
        viewState = new WeakCallback<>(null);
        onDetach();
    }

    public void attach(T callback) {
        viewState = new WeakCallback<>(callback);
    }

    protected void onDetach() {}
}
