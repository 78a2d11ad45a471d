/*
 * Runs the Corvette sign-in page and turns its redirects into a result for decisioning. Each
 * onResume clears earlier credentials, stores the Idaas cookies and loads the sign-in URL.
 * shouldLoadUrl then inspects every navigation: it captures a session id from the success redirect
 * and finishes once a URL carries a status parameter. Both web errors and the end of the flow
 * clear the web view before the view is told to move on.
 */
package uk.co.zalmeto.app.auth.stages.corvette.webview

import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber
import uk.co.zalmeto.app.auth.data.cookies.IdaasCookieStore
import uk.co.zalmeto.app.auth.data.model.CorvetteCredentials
import uk.co.zalmeto.app.auth.data.model.CorvetteWebViewOutput
import uk.co.zalmeto.app.auth.data.model.TermsAndConditionsInfo
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteIdaasCredentials
import uk.co.zalmeto.app.auth.utils.KeyValueStore
import uk.co.zalmeto.app.auth.utils.UrlParser
import uk.co.zalmeto.app.auth.view.presenter.ViewPresenter
import uk.co.zalmeto.corvettesdk.EndpointConfig
import uk.co.zalmeto.corvettesdk.flow.ErrorCategory
import uk.co.zalmeto.corvettesdk.flow.FlowEvent
import uk.co.zalmeto.corvettesdk.flow.LoginStatus
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger

class CorvetteWebViewPresenter @Inject constructor(
        @Named("clientId") private val clientId: String,
        @Named("corvetteWebviewBaseUrl") private val webViewBaseUrl: String
) : ViewPresenter<CorvetteWebViewView>() {

    @Inject
    lateinit var corvetteConfig: EndpointConfig

    @Inject
    lateinit var cookieProvider: KeyValueStore

    @Inject
    lateinit var idaasCookieManager: IdaasCookieStore

    /**
     * Must be set from the navigation arguments before the first onResume, because loadSignInPage
     * and shouldLoadUrl both read it.
     */
    lateinit var idaasCredentials: CorvetteIdaasCredentials.Idaas

    var registration = false

    @Inject
    lateinit var splunk: SplunkLogger

    /**
     * Null until the success redirect is seen, and reset on every reload. The output therefore
     * carries null credentials when a status arrives before that redirect.
     */
    private var credentials: CorvetteCredentials? = null

    private val authenticatingText = "Authenticating"

    /**
     * Looks up the x-sessionId value that the cookie store holds for the URL. When none is stored,
     * the session id is an empty string rather than null.
     */
    private fun getSessionId(urlString: String): String {
        val xSessionId = cookieProvider
                .retrieve(urlString, "x-sessionId")
        return xSessionId ?: ""
    }

    private fun retry() {
        loadSignInPage()
    }

    private fun loadSignInPage() {
        credentials = null
        view?.showMessage(authenticatingText)

        idaasCookieManager.saveCookies(
                idaasCredentials.cookies
        )
        // The relay state is a fixed prefix, then the configured service name, then a fixed offer
        // suffix.
        var webViewUrl = "$webViewBaseUrl/api/sso/signin?loa=verified&register=false&clientId=${clientId}" +
                "&relayState=brand%3D"
        webViewUrl += "${corvetteConfig.serviceName}%3BofferId%3Doffer"

        view?.loadUrl(webViewUrl)
    }

    private fun navigateWhenReady(
            idaas: CorvetteIdaasCredentials.Idaas,
            output: CorvetteWebViewOutput,
            registration: Boolean
    ) {
        // Navigation waits for the clear callback, so decisioning is shown only after the web view
        // has been emptied.
        view?.clearWebView {
            view?.navigateToDecisioning(idaas, output, registration)
        }
    }

    override fun shouldLoadUrl(url: UrlParser): Boolean {
        splunk.logUrl(url.urlString)
        val status = url.getQueryParams()["status"] as? String

        // The redirect check comes first. A redirect URL that also carries a status only records
        // credentials and returns false.
        if (url.urlString.contains("api/orchestrationlogin/loginSuccessRedirect")) {
            credentials = CorvetteCredentials(getSessionId(url.urlString))
        } else if (status != null) {
            // A status parameter ends the web flow and hands over to decisioning
            splunk.logEvent(FlowEvent.LoginCorvetteHaveStatus)
            splunk.logStatus(LoginStatus.fromValue(status))

            // The date is null when cmTermsDate is absent or is not a String.
            val info = TermsAndConditionsInfo(
                    date = url.getQueryParams()["cmTermsDate"] as? String
            )

            val output = CorvetteWebViewOutput(credentials, status, info)

            navigateWhenReady(idaasCredentials, output, registration)
            return true
        }

        return false
    }

    override fun onResume() {
        // Each time the screen is shown, sign-in starts from scratch.
        retry()
    }

    override fun onReceivedError(description: String, errorCode: Int, failingURL: UrlParser, currentWebViewURL: UrlParser) {
        Timber.d(description)

        splunk.logError(
                msg = description,
                category = ErrorCategory.CorvetteWebView,
                extraFields = mapOf(
                        "url" to splunk.sanitizeUrl(failingURL.urlString),
                        "type" to "Corvette"
                )
        )

        view?.clearWebView { view?.setProgress(errorCode) }
    }

    override fun onPageStarted(url: UrlParser) {
        view?.showMessage(authenticatingText)
    }

    override fun onPageFinished(url: UrlParser) {
        view?.hideMessage()
    }
}
