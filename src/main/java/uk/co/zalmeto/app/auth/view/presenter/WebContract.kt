package uk.co.zalmeto.app.auth.view.presenter

/**
 * WebView contract
 */
interface WebContract {
    /**
     * Loads URL to the WebView
     */
    fun loadUrl(url: String)

    /**
     * Like loadUrl, but sends the given extra request headers.
     */
    fun loadUrlWithHeaders(url: String, headers: Map<String, String>)

    /**
     * Clears the WebView and calls [completed] when done
     */
    fun clearWebView(completed: () -> Unit)

    /**
     * Shows the message
     */
    fun showMessage(message: String)

    /**
     * Hides the message
     */
    fun hideMessage()

    /**
     * Sets the progress percentage
     */
    fun setProgress(progress: Int)
}
