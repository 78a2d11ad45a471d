package uk.co.zalmeto.app.utils.externallink

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import uk.co.zalmeto.app.gate.AppRestartState
import uk.co.zalmeto.app.utils.WeakCallback
import uk.co.zalmeto.app.utils.base.view.BasePresenter
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.redirect.OneTimeCodeRepository
import java.util.Date
import okio.ByteString.Companion.encodeUtf8
import javax.inject.Inject

/**
 * An [ExternalLinkPresenter] shows a redirection dialog that informs the user about opening an external link.
 * If authentication is required, an optional redirect link can be passed to be opened instead of the external link.
 */
open class ExternalLinkPresenter<V> @Inject constructor(
        private val oneTimeCodesService: OneTimeCodeRepository,
        private val scheduler: Scheduler,
        private val splunk: SplunkLogger,
        private val restartAppFlagRepository: AppRestartState
) : BasePresenter<V>(), ExternalLinkListener where V : ExternalLinkView {

    /**
     * Stops a second dialog while one is already showing.
     */
    private var redirecting: Boolean = false
    private var fetchDisposable: Disposable? = null
    private var pendingCode: String? = null
    private var codeReceivedAtMillis: Long = 0

    /**
     * Route the user to the native browser intent.
     */
    override fun onLinkConfirmed(link: String, behaviour: ExternalLinkBehaviour) {
        redirecting = false

        // Copied before disposing so a code that has already arrived is still used.
        val localCode = pendingCode
        fetchDisposable?.dispose()

        viewState.notifyListener(object : WeakCallback.Listener<V> {
            override fun onValue(view: V) {
                if (behaviour.restart) restartAppFlagRepository.setAppRequiresRestart()
                // If the code has not arrived yet, the raw link opens instead of the redirect.
                val linkWebTarget = if (behaviour.authenticated && localCode != null) {
                    OneTimeCodeRepository.buildRedirectUrl(localCode)
                } else link
                view.openInBrowser(linkWebTarget, behaviour)
            }
        })
        // Cleared right after posting; the callback uses the copy taken earlier.
        pendingCode = null

    }

    override fun onLinkCancelled(link: String?) {
        // Cancelling also drops any code fetch in flight.
        redirecting = false

        fetchDisposable?.dispose()
        pendingCode = null
    }

    /**
     * Requests an auth code and a dialog. Redirects the user to the given WebTarget link.
     * It will show a warning asking the user to proceed before routing.
     */
    open fun requestOpen(link: String, behaviour: ExternalLinkBehaviour, listener: ExternalLinkListener) {

        viewState.notifyListener(object : WeakCallback.Listener<V> {
            override fun onValue(view: V) {
                // The code is fetched even when a dialog is already open, replacing the pending
                // one.
                if (behaviour.authenticated) {

                    // we start the auth code process so that we have it ready later
                    fetchCode(link)
                }

                if (!redirecting) {
                    redirecting = true
                    view.showRedirectDialog(link, behaviour, listener)
                }
            }

        })
    }

    // requests the auth code for the given url target
    private fun fetchCode(webTarget: String) {
        pendingCode = null
        // Time the request started, in epoch milliseconds, sent later as start_time_utc.
        codeReceivedAtMillis = Date().time
        // An earlier fetch is disposed here, so its result cannot overwrite pendingCode.
        fetchDisposable?.dispose()
        fetchDisposable = oneTimeCodesService.requestOneTimeCode(webTarget)
                .observeOn(scheduler)
                .subscribe({ code ->
                    pendingCode = code
                    trackOneTimeCodeReceived(webTarget, code)
                }, {
                    // On failure confirming falls back to the raw link.
                    pendingCode = null
                })
    }

    private fun trackOneTimeCodeReceived(webTarget: String, oneTimeCode: String) {
        // hash it
        val oneTimeCodeHash = oneTimeCode.encodeUtf8().sha256().hex()

        // Only a SHA-256 hash of the code is logged, never the code itself.
        splunk.trackEvent("one_time_code_received", mapOf(
                "one_time_code_hash" to oneTimeCodeHash,
                "url_target" to splunk.formatUrl(webTarget),
                "start_time_utc" to codeReceivedAtMillis))
    }
}
