/*
 * Hosts a marketplace page in a WebView and turns its load failures and JavaScript calls into app
 * behaviour. onViewCreated reads the page model from the fragment arguments, attaches the shared
 * ErrorWebViewClient and the JavaScript bridge, then loads the model URL. onResume and onPause
 * switch that client between live callbacks, which log to Splunk and navigate to an error screen,
 * and no-op ones. Back presses step through WebView history unless the page reports an open
 * overlay.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplace_webview

import android.annotation.TargetApi
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.OnBackPressedCallback

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.Serializable
import java.net.MalformedURLException
import java.net.URL

import javax.inject.Inject

import net.intellectsoft.experian.R
import uk.co.zalmeto.app.ViewIds
import uk.co.zalmeto.app.auth.utils.UrlParser
import uk.co.zalmeto.app.deeplink.go
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.base.BaseMvpFragment
import uk.co.zalmeto.app.utils.base.view.View2
import uk.co.zalmeto.app.utils.isPenBuild
import uk.co.zalmeto.app.vertical.entities.ErrorInfo
import uk.co.zalmeto.corvettesdk.EndpointConfig
import uk.co.zalmeto.corvettesdk.flow.ErrorCategory
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

class MarketplaceWebviewFragment : BaseMvpFragment<View2, MarketplaceWebviewPresenter>(), View2 {

  @Inject lateinit var webviewPresenter: MarketplaceWebviewPresenter
  @Inject lateinit var corvetteClient: EndpointConfig
  @Inject lateinit var splunk: SplunkLogger
  @Inject lateinit var experianAnalytics: AnalyticsEvents

  /**
   * Set on the first onResume, so the marketplace-viewed event fires once per fragment instance
   * rather than on every resume.
   */
  private var screenTracked: Boolean = false
  /**
   * Written only by overlayToggleHandler from page JavaScript; while true, handleBackPress returns
   * false and WebView history is bypassed.
   */
  private var overlayVisible = false
  private var webView: WebView? = null
  private var reloadPending: Boolean = false

  /**
   * Replaced in onViewCreated from the navigation arguments; until then screenName and
   * currentQuery read this default.
   */
  private var model: MarketplaceWebviewModel =
    MarketplaceWebviewModel("", "", URL("https://ins.example"))

  /**
   * A single client lives as long as the fragment, so its callbacks can be swapped in onPause and
   * onResume without reattaching it to the WebView.
   */
  private val webViewClient = ErrorWebViewClient()

  override var currentQuery: String = model.navTitle

  override fun getPresenter(): MarketplaceWebviewPresenter = webviewPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // When the page can't handle back, the callback disables itself and re-dispatches so the next
    // callback or the activity default handles it, then re-enables; without the toggle it would
    // receive its own dispatch again.
    requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        if (!handleBackPress()) {
          isEnabled = false
          requireActivity().onBackPressedDispatcher.onBackPressed()
          isEnabled = true
        }
      }
    })
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
    inflater.inflate(R.layout.fragment_marketplace_webview, container, false)

  override fun getView2(): View2 = self

  protected val self: MarketplaceWebviewFragment
    get() {
      return this
    }

  protected val screenName: String
    get() = model.analyticsScreenName

  /**
   * Returns true only when the press was consumed by going back in WebView history; false if an
   * overlay is open, no history remains, or the view is gone.
   */
  fun handleBackPress(): Boolean {
    if (overlayVisible) {
      return false
    }
    if (webView?.canGoBack() == true) {
      webView?.goBack()
      return true
    }
    return false
  }

  override fun onDestroyView() {
    webView?.stopLoading()
    webView = null
    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()
    webView?.onPause()
    // disable also clears error posts already queued on the main handler, so a failure reported
    // just before pausing can't navigate away while paused.
    webViewClient.apply {
      disable()
      // Swap in no-op callbacks while paused
      networkCallback = { _, _ -> }
      errorHandler = { _, _, _ -> }
    }
  }

  override fun onResume() {
    super.onResume()
    webView?.onResume()
    webViewClient.apply {
      enable()
      networkCallback = {
          message, url -> logNetworkFailure(message, url)
      }
      errorHandler = {
          errorType, message, url -> handleNetworkFailure(errorType, message, url)
      }
    }
    reloadIfPending()

    if (!screenTracked) {
      screenTracked = true
      experianAnalytics.trackMarketplaceViewed(screenName)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    webView = this.view?.findViewById(ViewIds.marketplaceWebView)

    // A missing arguments bundle throws instead of silently loading the default model.
    model = arguments?.let { MarketplaceWebviewFragmentArgs.fromBundle(it).model } ?: throw RuntimeException("URL not set")

    currentQuery = model.navTitle

    webView?.run {
      webViewClient = this@MarketplaceWebviewFragment.webViewClient
      settings.javaScriptEnabled = true
      settings.setSupportZoom(false) // Don't allow zooming

      // Exposes JavaScriptInterface to page scripts as a global named Android; only its
      // @JavascriptInterface methods are callable.
      addJavascriptInterface(JavaScriptInterface(), "Android")
    }

    experianAnalytics.tracker().showSubtitle(screenName)
    webView?.loadUrl(model.url.toString())
  }

  /**
   * With a null view, progress defaults to 100 and the loadUrl call is skipped by the safe call,
   * so only the pending flag takes effect.
   */
  private fun loadOrReloadPage() {
    if (webView == null) {
      // Mark that we wanted to perform this action, so we can try again when the view
      // is ready
      reloadPending = true
    }
    // Example: progress 40 returns here; at 100, a WebView with no URL yet loads the model URL,
    // otherwise the current page reloads.
    if ((webView?.progress ?: 100) < 100) {
      // Ignore this request when a page is still loading
      return
    }

    if (webView?.url == null) {
      webView?.loadUrl(model.url.toString())
    } else {
      webView?.reload()
    }
  }

  private fun logNetworkFailure(message: String, urlParser: UrlParser) {
    timber.log.Timber.d(message)
    splunk.logError(message, ErrorCategory.MarketplaceWebView, mapOf("url" to splunk.formatUrl(urlParser.urlString), "type" to "Marketplace"))
  }

  private fun reloadIfPending() {
    if (reloadPending) {
      reloadPending = false
      loadOrReloadPage()
    }
  }

  private fun handleNetworkFailure(errorType: WebviewErrorType, message: String, urlParser: UrlParser) {
    logNetworkFailure(message, urlParser)
    experianAnalytics.tracker().showMessage(screenName)
    experianAnalytics.trackMarketplaceError(screenName)

    // As an expression the when must cover every WebviewErrorType; ssl and error share the generic
    // message, while noInternet, produced from a host lookup failure, gets the offline one.
    val errorInfo = when (errorType) {
      WebviewErrorType.noInternet -> ErrorInfo(ErrorInfo.TYPE_OFFLINE, "Please reconnect to the internet to use this app")
      WebviewErrorType.ssl, WebviewErrorType.error -> ErrorInfo(ErrorInfo.TYPE_ERROR, "We've been notified, please try again")
    }
    go(WebviewErrorNavigation.toDirections(errorInfo))
  }

  @DoNotObfuscate
  data class MarketplaceWebviewModel(
    val navTitle: String,
    val analyticsScreenName: String,
    val url: URL
  ) : Serializable

  /**
   * WebView calls these methods on its own background thread, so each one that touches fragment
   * state posts its work to the main thread.
   */
  inner class JavaScriptInterface {
    @JavascriptInterface
    fun loansWebviewHandler(params: String) {
      openExternalLink(params)
    }
    @JavascriptInterface
    fun openExternalLink(params: String) {
      AndroidSchedulers.mainThread().scheduleDirect {
        try {
          val url = URL(params).toString()
          experianAnalytics.tracker().showTitle(screenName)
          experianAnalytics.trackMarketplaceLead(screenName)
          openExternalUrl(url)
        } catch (e: MalformedURLException) {
          timber.log.Timber.d("Marketplace Webview - Malformed URL")
          splunk.logError("Malformed URL", ErrorCategory.MarketplaceWebView)
        }
      }
    }
    @JavascriptInterface
    fun overlayToggleHandler(visible: Boolean) {
      AndroidSchedulers.mainThread().scheduleDirect {
        overlayVisible = visible
      }
    }
  }

  inner class ErrorWebViewClient : WebViewClient() {
    /**
     * Posting to the main looper runs the handlers, which navigate and touch UI, on the main
     * thread after the WebView callback returns.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var enabled = true

    var errorHandler: (errorType: WebviewErrorType, message: String, URL: UrlParser) -> Unit = { _, _, _ -> }
    var networkCallback: (message: String, url: UrlParser) -> Unit = { _, _ -> }

    fun enable() {
      enabled = true
    }

    fun disable() {
      enabled = false
      mainHandler.removeCallbacksAndMessages(null)
    }

    @TargetApi(23)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
      // Only main-frame failures are forwarded to the older overload; failed subresources such as
      // images or scripts are ignored.
      if (request.isForMainFrame) {
        onReceivedError(view, error.errorCode, error.description?.toString(), request.url?.toString())
      }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
      super.onReceivedHttpError(view, request, errorResponse)
      // A 404 is only logged; any other HTTP error shows the error screen
      if (enabled && request != null && request.isForMainFrame && errorResponse != null) {
        mainHandler.post {
          if (errorResponse.statusCode == 404) {
            networkCallback(errorResponse.reasonPhrase, UrlParser(request.url.toString()))
          } else {
            errorHandler(WebviewErrorType.error, errorResponse.reasonPhrase, UrlParser(request.url.toString()))
          }
        }
      }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
      // These builds continue loading despite SSL errors
      if (isPenBuild()) {
        handler.proceed()
        Toast.makeText(view.context, "Ignoring SSL error", Toast.LENGTH_SHORT).show()
        return
      }

      // Outside those builds the load is cancelled before the error is reported, so the page does
      // not continue past the SSL failure.
      handler.cancel()

      if (enabled) {
        mainHandler.post {
          errorHandler(WebviewErrorType.ssl, "WebView onReceivedSSlError: ${error.primaryError}", UrlParser(error.url))
        }
      }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
      timber.log.Timber.d("Received error in webview with code \"" + errorCode + "\" and description \"" + description + "\" for request " + failingUrl)

      // Example: errorCode ERROR_HOST_LOOKUP becomes noInternet and the offline screen; any other
      // code becomes error. A null failingUrl is logged but not reported.
      if (enabled && failingUrl != null) {
        mainHandler.post {
          errorHandler(if (errorCode == ERROR_HOST_LOOKUP) WebviewErrorType.noInternet else WebviewErrorType.error,
            "WebView onReceivedError: $description ($errorCode)", UrlParser(failingUrl))
        }
      }
    }
  }
}
