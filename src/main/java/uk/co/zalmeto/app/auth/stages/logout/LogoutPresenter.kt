/*
 * Drives logout. On resume it stores the config's tenant value as an x-sessionId cookie for the
 * server's SSO sign-out URL and loads that page. It then watches the web view for the URL that
 * reports the logout, and only then clears local data and asks the view to navigate on. With no
 * tenant value it skips the web step and clears at once. Screens, events and errors all go to the
 * logger.
 */
package uk.co.zalmeto.app.auth.stages.logout

import javax.inject.Inject
import uk.co.zalmeto.app.auth.data.Flow
import uk.co.zalmeto.app.auth.utils.KeyValueStore
import uk.co.zalmeto.app.auth.utils.SessionClearer
import uk.co.zalmeto.app.auth.utils.UrlParser
import uk.co.zalmeto.app.auth.view.presenter.ViewPresenter
import uk.co.zalmeto.app.notifications.session.SessionCleaner
import uk.co.zalmeto.app.utils.orElse
import uk.co.zalmeto.corvettesdk.EndpointConfig
import uk.co.zalmeto.corvettesdk.flow.ErrorCategory
import uk.co.zalmeto.corvettesdk.flow.FlowEvent
import uk.co.zalmeto.corvettesdk.flow.FlowScreen
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger

class LogoutPresenter @Inject constructor(
        private val cookieProvider: KeyValueStore,
        private val corvetteConfig: EndpointConfig,
        private val idaasDataClearer: SessionClearer,
        private val dataClearer: SessionCleaner,
        private val splunk: SplunkLogger
) : ViewPresenter<LogoutView>() {

    /**
     * Set by LogoutFragment from its arguments; a null value is handled like a full logout.
     */
    var flow: Flow? = null

    /**
     * SESSION_LOGOUT only calls onClear on the session cleaner. Every other flow, and a null flow,
     * clears the identity session and then calls clearAll(true). Either way the event is logged
     * and the view navigates.
     */
    private fun clearLocalDataAndNotify() {
        flow?.let {
            when (it) {
                Flow.SESSION_LOGOUT -> {
                    dataClearer.onClear()
                }
                else -> {
                    idaasDataClearer.clearSession()
                    dataClearer.clearAll(true)
                }
            }
        } ?: run {
            idaasDataClearer.clearSession()
            dataClearer.clearAll(true)
        }
        splunk.logEvent(FlowEvent.LogoutLocalDataClear)
        view?.navigateAfterLogout()
    }

    private fun startSsoSignout() {
        corvetteConfig.tenant?.also {
            val url = "${corvetteConfig.baseUrl}/api/sso/signout"
            val cookie = "x-sessionId=${it}"
            // The cookie is stored against the sign-out URL before the page is loaded.
            cookieProvider.store(url, cookie)
            view?.loadUrl(url)
            splunk.logEvent(FlowEvent.LogoutSsoWebviewStart)
        }.orElse {
            // The fallback logs an error and clears local data without loading the web page.
            splunk.logError("Logout failed, no session ID found", ErrorCategory.Logout)
            clearLocalDataAndNotify()
        }
    }

    private fun notifyLogoutComplete() {
        view?.goBack()
    }

    override fun shouldLoadUrl(url: UrlParser): Boolean {
        // The webview reported the session as having been logged out.
        return if ("/" == url.getPath() && "logout" == url.getQueryParams()["status"]) {
            splunk.logEvent(FlowEvent.LogoutSsoWebviewSuccess)
            // Now we can safely close the logout webview.
            notifyLogoutComplete()
            // The web view's loading is stopped first, then data is cleared and the view
            // navigates.
            clearLocalDataAndNotify()
            true
        } else {
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to this screen starts the sign-out again.
        startSsoSignout()
    }

    override fun onPause() {
        super.onPause()
        // Pausing and detaching both stop the web view loading through goBack.
        notifyLogoutComplete()
    }

    override fun onAttach() {
        super.onAttach()
        splunk.logScreen(FlowScreen.Logout)
    }

    override fun detach() {
        splunk.logEvent(FlowEvent.LogoutStop)
        notifyLogoutComplete()
        super.detach()
    }

    override fun onReceivedError(description: String, errorCode: Int, failingURL: UrlParser, currentWebViewURL: UrlParser) {
        super.onReceivedError(description, errorCode, failingURL, currentWebViewURL)
        // The failing URL is passed through formatUrl before logging, tagged with type Corvette.
        splunk.logError(description, ErrorCategory.Logout, mapOf(
                "url" to splunk.formatUrl(failingURL.urlString),
                "type" to "Corvette"
        ))
    }
}
