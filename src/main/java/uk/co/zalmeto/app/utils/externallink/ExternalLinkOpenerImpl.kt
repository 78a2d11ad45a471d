/*
 * Opens external links, and can prefetch an authenticated redirect URL so it is ready when the
 * link is opened. openAuthenticatedLink fetches a one-time code and stores the redirect URL in
 * state. A later authenticated openLink uses that stored link, or fetches one itself when state is
 * Empty. Only one request is ever pending, and each openLink resets state.
 */
package uk.co.zalmeto.app.utils.externallink

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import timber.log.Timber
import uk.co.zalmeto.app.gate.AppRestartState
import uk.co.zalmeto.corvettesdk.redirect.OneTimeCodeRepository
import javax.inject.Inject

/**
 * Utility class to open an external link providing an optional authentication redirect.
 */
class ExternalLinkOpenerImpl @Inject constructor(private val oneTimeCodesService: OneTimeCodeRepository,
                                                 private val restartAppFlagRepository: AppRestartState,
                                                 private val ioScheduler: Scheduler,
                                                 private val uiScheduler: Scheduler
) : ExternalLinkOpener {

    private var pendingRequest: Disposable? = null

    /**
     * Holds the prefetched redirect link. It is reset to Empty after each openLink call and after
     * each failed fetch.
     */
    var state: LinkResult = LinkResult.Empty

    override fun cancel() {
        pendingRequest?.dispose()
        state = LinkResult.Empty
    }

    override fun openLink(url: String, behaviour: ExternalLinkBehaviour, onOpenLinkListener: (intent: String) -> Unit) {
        if (behaviour.restart) {
            restartAppFlagRepository.setAppRequiresRestart()
        }
        if (behaviour.authenticated) {
            val currentState = state
            // A prefetched link is used at once, with no network call.
            if (currentState is LinkResult.Link) {
                onOpenLinkListener(currentState.link)
            } else if (currentState == LinkResult.Empty) {
                fetchAndOpen(url) { intent ->
                    onOpenLinkListener(intent)
                }
            }
        } else {
            onOpenLinkListener(url)
        }
        // The state is cleared on every call, so a prefetched link is used for at most one open.
        state = LinkResult.Empty
    }

    override fun openAuthenticatedLink(url: String) {
        // The result is only stored here. The caller must still call openLink to use it.
        fetchAndOpen(url) { newUrl ->
            state = LinkResult.Link(newUrl)
        }
    }

    private fun fetchAndOpen(url: String, onOpen: (newUrl: String) -> Unit) {
        // Disposing the previous request keeps a stale result from overwriting the state or
        // reaching a listener.
        pendingRequest?.dispose()
        pendingRequest = oneTimeCodesService.requestOneTimeCode(url)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ code -> onOpen(OneTimeCodeRepository.buildRedirectUrl(code)) }, this::didFailToFetch)
    }

    private fun didFailToFetch(e: Throwable) {
        Timber.e(e)
        // Resetting to Empty lets the next authenticated openLink fetch again.
        state = LinkResult.Empty
    }
}
