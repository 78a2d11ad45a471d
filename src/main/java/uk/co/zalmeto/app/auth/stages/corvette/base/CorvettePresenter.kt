/*
 * Keeps the current view, setting or clearing it before the subclass hook runs so that the hook
 * sees the new state.
 */
package uk.co.zalmeto.app.auth.stages.corvette.base

abstract class CorvettePresenter <V: CorvetteView> {

    var view: V? = null
        private set

    protected abstract fun onViewAttached(screenChanged: Boolean)
    protected abstract fun onViewDetached()

    fun detachView() {
        this.view = null
        onViewDetached()
    }

    fun attachView(view: V, screenChanged: Boolean) {
        this.view = view
        onViewAttached(screenChanged)
    }

    protected fun showError() {
        view?.showError(-1)
    }

}
