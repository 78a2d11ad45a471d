/*
 * Base fragment of the login flow that hosts a WebView and lets a presenter drive it through
 * WebContract. onCreateView builds the presenter first, then the WebViewClient that captures it,
 * wires a popup-aware chrome client and attaches the contract view. Page starts, finishes, errors
 * and URL decisions flow from LoadingWebViewClient to the presenter on the main thread. onPause
 * and onResume gate those callbacks, and onDestroyView detaches the presenter before tearing the
 * WebView down. Subclasses supply the presenter and the contract view and may swap the client.
 */
package uk.co.zalmeto.app.auth.view.presenter

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import uk.co.zalmeto.app.auth.utils.UrlParser
import uk.co.zalmeto.app.auth.utils.WebViewCleaner
import uk.co.zalmeto.app.auth.view.BaseListenerFragment
import uk.co.zalmeto.app.auth.view.LoginStageFragment
import uk.co.zalmeto.app.binding.WebViewBinding
import uk.co.zalmeto.app.binding.WebViewFragmentBinding
import uk.co.zalmeto.app.utils.isDevOrTest
import uk.co.zalmeto.app.utils.isPenBuild

abstract class BaseWebFragment<V : WebContract, P : ViewPresenter<V>> : LoginStageFragment(), WebContract {
    override fun showMessage(message: String) {
        stageListener?.showMessage(message)
    }

    override fun hideMessage() {
        stageListener?.hideLoading()
    }

    protected var presenter: P? = null
        private set

    private lateinit var binding: WebViewFragmentBinding

    private var webViewClient: LoadingWebViewClient? = null
    private var webView: WebView? = null
    private lateinit var layoutContainer: FrameLayout

    /**
     * Reports the screen name of the last fragment in the manager when it is a
     * BaseListenerFragment, and otherwise a fixed default.
     */
    override fun getScreenName(): String {
            if (fragmentManager?.fragments?.isNotEmpty() == true) {
                val lastModalFragment = fragmentManager?.fragments?.last()
                if (lastModalFragment is BaseListenerFragment<*>) {
                    return lastModalFragment.screenName
                }
            }
            // Default WebView screen name
            return "idaas_login"
        }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Remote debugging of page content is turned on only in dev or test builds.
        if (isDevOrTest()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // The presenter must exist before createWebViewClient, since the default client captures
        // the presenter once at construction and would otherwise hold null.
        presenter = createPresenter()
        binding = WebViewBinding.inflate(inflater, container, false)

        layoutContainer = binding.mContentLayout
        webViewClient = createWebViewClient()

        val chromeClient = PopupChromeClient()

        val newWeb = binding.mWebView

        newWeb.settings?.javaScriptEnabled = true
        newWeb.webViewClient = webViewClient!!
        newWeb.webChromeClient = chromeClient
        // With multiple windows supported, new-window requests reach
        // PopupChromeClient.onCreateWindow instead of loading in place.
        newWeb.settings?.setSupportMultipleWindows(true)

        webView = newWeb

        // Attached last so the presenter can load URLs into an already configured WebView.
        presenter?.attach(createContractView())

        return binding.root
    }

    override fun onDestroyView() {
        // Detaching first stops the presenter from calling into a view that is being torn down;
        // the WebView leaves the hierarchy before it is destroyed.
        presenter?.detach()

        layoutContainer.removeView(webView)
        destroyWebView()

        super.onDestroyView()
    }

    override fun onPause() {
        webView?.onPause()
        // Disabling callbacks also drops presenter calls that were already posted, so no page
        // event reaches a paused presenter.
        webViewClient?.disableCallbacks()
        presenter?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Callbacks are re-enabled before the WebView resumes, so events from the resumed page are
        // delivered.
        webViewClient?.enableCallbacks()
        webView?.onResume()
        presenter?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showMessage("Loading")
    }

    override fun loadUrl(url: String) {
        timber.log.Timber.tag("WebView").d("Start loading: %s", url)
        webView?.loadUrl(url)
    }

    override fun loadUrlWithHeaders(url: String, headers: Map<String, String>) {
        timber.log.Timber.tag("WebView").d("Start loading: %s", url)

        webView?.loadUrl(url, headers)
    }

    override fun clearWebView(completed: () -> Unit) {
        // Context-based clearing is skipped while detached; cookie clearing always runs, and
        // completed fires when it reports back, whatever its result.
        context?.let { WebViewCleaner.clearAll(it, *listOfNotNull(webView).toTypedArray()) }
        WebViewCleaner.clearCookiesWithCallback(CompletionCallback(completed))
    }

    protected open fun createWebViewClient(): LoadingWebViewClient {
        return LoadingWebViewClient(presenter)
    }

    abstract fun createPresenter(): P

    abstract fun createContractView(): V

    /**
     * Stops and blanks the page before pausing and destroying it; nulling the field turns later
     * loadUrl and stopWebViewLoading calls into no-ops.
     */
    private fun destroyWebView() {
        webView?.let {
            with(it) {
                stopLoading()
                clearHistory()
                loadUrl("about:blank")
                onPause()
                removeAllViews()
                destroy()
            }
        }
        webView = null
    }

    protected fun stopWebViewLoading() {
        webView?.stopLoading()
    }

    /**
     * Instead of opening popups, hands their link URL to the presenter.
     */
    private inner class PopupChromeClient : WebChromeClient() {

        override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
        ): Boolean {
            // The URL comes from the last hit-tested element, or is an empty string when there is
            // none; returning false means no new window is created and resultMsg is never sent.
            val result = view.hitTestResult
            val data = result.extra.orEmpty()
            presenter?.shouldOverrideUrl(UrlParser(data))
            timber.log.Timber.d("Opened window with URL = %s", data)
            return false
        }
    }

    /**
     * Forwards WebView events to the presenter through a main-thread Handler; while callbacks are
     * disabled, events are dropped and URL decisions default to false.
     */
    open class LoadingWebViewClient(val presenter: ViewPresenter<*>?) : WebViewClient() {

        private val mainHandler = Handler(Looper.getMainLooper())
        private var callbacksEnabled = true

        fun enableCallbacks() {
            callbacksEnabled = true
        }

        fun disableCallbacks() {
            callbacksEnabled = false
            // Passing null removes every pending post of this handler.
            mainHandler.removeCallbacksAndMessages(null)
        }

        override fun onPageFinished(view: WebView, url: String) {
            if (callbacksEnabled) {
                mainHandler.post { presenter?.onPageFinished(UrlParser(url)) }
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            if (callbacksEnabled) {
                mainHandler.post { presenter?.onPageStarted(UrlParser(url)) }
            }
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            // Only main-frame failures are reported; errors of subresources such as images are
            // ignored.
            if (callbacksEnabled && request.isForMainFrame) {
                mainHandler.post {
                    val error = "WebView onReceivedHttpError: ${errorResponse.reasonPhrase} (${errorResponse.statusCode})"
                    presenter?.onReceivedError(error, errorResponse.statusCode, UrlParser(request.url.toString()), UrlParser(view.url!!))
                }
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Every error is logged, but only main-frame errors reach the presenter.
            timber.log.Timber.e("Received error in webview $error for request ${request.url}")
            if (callbacksEnabled && request.isForMainFrame) {
                mainHandler.post {
                    val errorMessage = "WebView onReceivedError (new style): ${error.description} (${error.errorCode})"
                    presenter?.onReceivedError(errorMessage, error.errorCode, UrlParser(request.url.toString()), UrlParser(view.url!!))
                }
            }
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            // This legacy callback has no request, so it requires both the failing URL and the
            // page URL to be present.
            if (callbacksEnabled && failingUrl != null && view?.url != null) {
                mainHandler.post {
                    val error = "WebView onReceivedError (old style): $description ($errorCode)"
                    presenter?.onReceivedError(error, errorCode, UrlParser(failingUrl), UrlParser(view.url!!))
                }
            }
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, sslError: SslError) {
            if (isPenBuild()) {
                handler.proceed()
                Toast.makeText(view.context, "Ignoring SSL error", Toast.LENGTH_SHORT).show()
            } else {
                // Outside pen builds the load is cancelled and reported to the presenter with the
                // SSL handshake error code and the certificate error's URL.
                handler.cancel()
                if (callbacksEnabled) {
                    handler.post {
                        val error = "WebView onReceivedSSlError: ${sslError.primaryError}"
                        presenter?.onReceivedError(error, WebViewClient.ERROR_FAILED_SSL_HANDSHAKE, UrlParser(sslError.url), UrlParser(view.url!!))
                    }
                }
            }
        }

        /**
         * @return Either '''true''' if this client will handle the URL, or '''false''' if the WebView should continue loading the URL.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return overrideUrlIfNotEmpty(url)
        }

        /**
         * @return Either '''true''' if this client will handle the URL, or '''false''' if the WebView should continue loading the URL.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return overrideUrlIfNotEmpty(request?.url?.toString())
        }

        /**
         * @param url The URL to be overridden or not.
         * @return Returns {true} if url was overridden, {false} otherwise.
         */
        private fun overrideUrlIfNotEmpty(url: String?): Boolean {
            // Null or empty URLs return false without asking the presenter, so the WebView loads
            // them itself.
            return (url != null && url.isNotEmpty()) && dispatchUrlOverride(url)
        }

        /**
         * Asks the presenter whether it handles the URL. When called off the main thread,
         * the question is posted to the main thread and this call blocks until it is
         * answered or callbacks are disabled.
         *
         * @return {true} if the presenter handles the URL, {false} otherwise.
         */
        private fun dispatchUrlOverride(url: String): Boolean {
            timber.log.Timber.tag("WebView").d("overrideLoadingUrl $url")
            // While callbacks are disabled, the WebView keeps loading the URL itself.
            if (!callbacksEnabled) return false

            if (Looper.myLooper() != Looper.getMainLooper()) {
                // Block until the presenter has decided on the main thread

                // Blocking flag
                val blockingResult = BlockingResult()

                mainHandler.post {
                    blockingResult.result = presenter?.shouldLoadUrl(UrlParser(url)) ?: false
                    blockingResult.done = true
                }

                // Polls every 100 ms; if callbacks are disabled first, disableCallbacks removes
                // the posted block and the loop ends with the default false.
                while (!blockingResult.done && callbacksEnabled) {
                    Thread.sleep(100L)
                }

                return blockingResult.result
            } else {
                // On the main thread the presenter is asked directly; with no presenter the answer
                // is false.
                return presenter?.shouldLoadUrl(UrlParser(url)) ?: false
            }
        }

        /**
         * Boolean flag used to "store" the result when a thread blocks.
         */
        private class BlockingResult {
            /**
             * Defaults to false, so an unanswered wait lets the WebView load the URL.
             */
            var result: Boolean = false
            var done: Boolean = false
        }
    }
}
