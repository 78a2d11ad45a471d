package uk.co.zalmeto.app.auth.view.presenter

import uk.co.zalmeto.app.auth.utils.UrlParser

/**
 * A contract for a web presenters
 * The methods beginning with "should" will determine whether the web view will perform the action on the specified url
 */
abstract class ViewPresenter<V : WebContract> {

    /**
     * Lifecycle hook with an empty default; subclasses override only if they need it.
     */
    open fun onResume() {}

    open fun onPause() {}

    protected var view: V? = null
        private set

    /**
     * Stores the view before calling onAttach, so getView() is non-null inside onAttach.
     */
    fun attach(view: V) {
        this.view = view
        onAttach()
    }

    protected open fun onAttach() {
    }

    /**
     * Clears the view, so getView() returns null until the next attach.
     */
    open fun detach() {
        view = null
    }

    /**
     * Invoked on every url navigation, return true to override navigation to open the url itself, if false is returned,
     * shouldLoadUrl will be invoked
     *
     * @return True to open the url itself, such as external web page.
     */
    open fun shouldOverrideUrl(url: UrlParser) = false

    /**
     * Called only when shouldOverrideUrl returned false. Returns whether the web view should load
     * the url.
     */
    abstract fun shouldLoadUrl(url: UrlParser): Boolean

    open fun onReceivedError(description: String, errorCode: Int, failingURL: UrlParser, currentWebViewURL: UrlParser) {}

    open fun onPageStarted(url: UrlParser) {
    }

    open fun onPageFinished(url: UrlParser) {
    }
}
