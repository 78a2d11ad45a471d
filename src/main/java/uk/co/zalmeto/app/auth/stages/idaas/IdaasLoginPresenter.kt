/*
 * Drives a web-view login against an identity service: onAttach builds an OpenID Connect authorize
 * URL and loads it, and the web view then reports each navigation to shouldLoadUrl and
 * shouldOverrideUrl. A URL starting with the client id is treated as the callback. Its query
 * carries either an error or a token, and the token is combined with stored cookies into
 * credentials handed to the view. A sign-in timeout page restarts the flow through onAttach. The
 * fields lastUrl, credentials and registration are shared across these callbacks, and lastUrl
 * changes only on identity service pages, so failures can name the last page reached.
 */
package uk.co.zalmeto.app.auth.stages.idaas

import java.net.URLEncoder
import javax.inject.Inject
import timber.log.Timber
import uk.co.zalmeto.app.auth.data.cookies.IdaasCookieStore
import uk.co.zalmeto.app.auth.data.model.EndpointConfig
import uk.co.zalmeto.app.auth.utils.LoginType
import uk.co.zalmeto.app.auth.utils.UrlParser
import uk.co.zalmeto.app.auth.utils.analytics.AuthEventLogger
import uk.co.zalmeto.app.auth.view.presenter.ViewPresenter
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker
import uk.co.zalmeto.corvettesdk.flow.ErrorCategory
import uk.co.zalmeto.corvettesdk.flow.FlowEvent
import uk.co.zalmeto.corvettesdk.flow.FlowScreen
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger

class IdaasLoginPresenter @Inject constructor() : ViewPresenter<IdaasWebViewContract>() {
	@Inject lateinit var idaasConfig: EndpointConfig
	@Inject lateinit var idaasCookieManager: IdaasCookieStore
	@Inject lateinit var appSettings: UserDataHelper
	@Inject lateinit var analytics: AnalyticsTracker

	/**
	 * When this is set before onAttach, its access token is sent as a header on the authorize
	 * request and no login attempt event is logged.
	 */
	var credentials : uk.co.zalmeto.app.auth.data.model.IdaasCredentials? = null
	/**
	 * Sent in the authorize URL, the callback log and onLoginSuccess. When true, exp_cancel and
	 * exp_noauthncontext errors cancel the login instead of showing the error screen, and no login
	 * attempt is logged.
	 */
	var registration : Boolean = false

	@Inject lateinit var splunk: SplunkLogger
	
	// Last identity service URL loaded, used for step tracking and the error screen
	var lastUrl: String = ""

	/**
	 * Example: a 50-character URL yields its last 8 characters, while an empty lastUrl, as before
	 * any identity page has loaded, yields "Unknown".
	 */
	private fun describeFailure(failingUrl: String):String {
		// Drop the fixed-length URL prefix so only the page part is shown on the error screen
		return if (failingUrl.length <= 42) "Unknown" else failingUrl.substring(42)
	}
	
	/**
	 * Returns null unless the callback query has both access_token and token_type and the cookie
	 * store is non-empty; a null result sends the user to the error screen.
	 */
	private fun buildCredentials(url: UrlParser) : uk.co.zalmeto.app.auth.data.model.IdaasCredentials? {
		val queries = url.getQueryParams()
		val accessToken = queries["access_token"]
		val tokenType = queries["token_type"]
		val cookies = idaasCookieManager.getCookies()

		return if (tokenType != null && accessToken != null && !cookies.isEmpty())
			uk.co.zalmeto.app.auth.data.model.IdaasCredentials(accessToken, tokenType, cookies)
		else
			null
	}
	
	private fun getErrorParam(url: UrlParser): String? {
		val queries = url.getQueryParams()
		return queries["error"]
	}

	private fun isPrivacyUrl(url: String): Boolean =
			url.startsWith("https://offers.example") && url.toLowerCase().contains("privacy")

	private fun isExperianUrl(url: String): Boolean = url.startsWith("https://www.provider")

	private fun isIdentityServiceUrl(url: String): Boolean = url.startsWith("https://www.provideridentity.example")

	private fun trackLoginStep(from: String, to: String) {
		val identifierLoginUrl = "${idaasConfig.baseUrl}/Account/Login/Username"
		val passwordLoginUrl = "${idaasConfig.baseUrl}/Protect/LoginProtect/MemorableWord"
		val pinSetupUrl = "${idaasConfig.baseUrl}/OpenIDConnect/SendSignInResponse"

		// URLs are compared exactly, so a page with a query string or fragment is not tracked. The
		// memorable-word-correct screen is tracked only when the previous identity page was the
		// memorable word page.
		when {
			to == identifierLoginUrl -> splunk.trackScreen(FlowScreen.LoginIdaasUsernamePassword)
			to == passwordLoginUrl -> splunk.trackScreen(FlowScreen.LoginIdaasMemorableWord)
			to == pinSetupUrl && from == passwordLoginUrl -> splunk.trackScreen(FlowScreen.LoginIdaasMemorableWordCorrect)
		}
	}

	/**
	 * Because onAttach calls this, a restart after a sign-in timeout logs another attempt.
	 */
	private fun reportLoginStarted() {
		if (credentials != null || registration)
			return
		
		AuthEventLogger.logLogInAttempt(analytics, LoginType.USERNAME)
	}
	
	override fun shouldOverrideUrl(url: UrlParser): Boolean {
		val loadUrl = url.urlString
		when {
			isIdentityServiceUrl(loadUrl) -> {
				view?.openUrl(loadUrl)
			}
			isPrivacyUrl(loadUrl) -> {
				view?.openUrl("https://www.provider.example/consumer/privacy.html")
			}
			// This prefix also matches identity service URLs, so the identity branch must stay
			// ahead of this one.
			isExperianUrl(loadUrl) -> {
				view?.openUrl(loadUrl)
			}
		}
		// Always returns false, whichever branch asked the view to open a URL.
		return false
	}
	
	override fun shouldLoadUrl(url: UrlParser): Boolean {
		val loadUrl = url.urlString
		
		// Callback URLs are consumed here, so this method returns true for them and they are never
		// stored in lastUrl.
		if (loadUrl.startsWith(idaasConfig.clientId) == true) {
			val error = getErrorParam(url)
			if (error != null) {
				splunk.logCallback(loadUrl, registration, false)

				if (registration && (error.equals("exp_cancel", true) || error.equals("exp_noauthncontext", true))) {
					// Registration was cancelled
					view?.clearWebView {
						view?.onLoginCancelled()
					}
				} else {
					view?.clearWebView {
						// Forward the user to an error screen
						view?.openScreen(describeFailure(lastUrl))
						view?.setProgress(-4)
					}
				}
			} else {
				splunk.logCallback(loadUrl, registration, true)

				// We have a callback URL so extract the token
				val credentials = buildCredentials(url)

				if (credentials != null) {
					// Successful login
					splunk.trackEvent(FlowEvent.LoginIdaasFinished)

					view?.clearWebView {
						view?.onLoginSuccess(credentials, registration)
					}
				} else {
					// Unsuccessful login
					view?.clearWebView {
						// Forward the user to an error screen
						view?.openScreen(describeFailure(lastUrl))
						view?.setProgress(-4)
					}
				}
			}
			
			return true
			
		} else if (url.getPath().contains("Error/SignInTimeout")) {
			// Restarts the login from the authorize URL, using the current registration flag and
			// credentials.
			onAttach()
			return true
		} else if (isIdentityServiceUrl(loadUrl) == true) {
			splunk.logPageLoad(loadUrl)
			
			// Record user progress
			trackLoginStep(lastUrl, loadUrl)
			// Updated after tracking, so trackLoginStep sees the previous page as its from
			// argument.
			lastUrl = loadUrl
		} else {
			splunk.logPageLoad(loadUrl)
		}
		
		return false
	}
	
	override fun onAttach() {
		// Capture the registration state before building the login URL
		val isRegistration = registration

		reportLoginStarted()

		val encodedClientId = URLEncoder.encode(idaasConfig.clientId, "utf-8")
		// The scope and response_type values are written already encoded with %20, and only the
		// client id goes through URLEncoder; for example, registration false appends
		// registration=false.
		val loginUrl = idaasConfig.baseUrl +
				"/OpenIDConnect/Authorize?" +
				"scope=mobileauth%20setpin&" +
				"response_type=token%20id_token&" +
				"client_id=" + encodedClientId + "&" +
				"registration=" + isRegistration
		
		// Capture the credentials for use inside the callback
		val creds = credentials
		
		view?.clearWebView {
			if (creds != null) {
				val headers = hashMapOf<String, String>()
				headers["X-Access-Token"] = creds.accessToken

				view?.loadUrlWithHeaders(loginUrl, headers)
				// Only the header branch shows the message at this point.
				view?.showMessage("Loading")
			} else {
				view?.loadUrl(loginUrl)
			}
		}
	}

	override fun onReceivedError(description: String, errorCode: Int, failingUrl: UrlParser, currentWebViewUrl: UrlParser) {
		view?.clearWebView {
			// Forward the user to an error screen
			view?.openScreen(describeFailure(lastUrl))
			view?.setProgress(errorCode)
		}

		Timber.d(description)
		// Only the sanitized form of the failing URL is sent to the log.
		splunk.logError(description, ErrorCategory.IdaasWebView, extraFields = mapOf("url" to splunk.sanitizeUrl(failingUrl.urlString), "type" to "IDaaS"))
	}
	
	override fun onPageStarted(url: UrlParser) {
		view?.showMessage("Loading")
	}

	/**
	 * Evaluates to Unit when no view is attached.
	 */
	override fun onPageFinished(url: UrlParser) = view?.hideMessage() ?: Unit
}
