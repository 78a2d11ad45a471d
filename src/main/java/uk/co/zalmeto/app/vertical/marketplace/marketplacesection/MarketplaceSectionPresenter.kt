/*
 * Drives the marketplace section: it reads marketplace verticals from the user's capabilities,
 * builds rows, and routes a tapped vertical by its route type. Internal browser and web view
 * routes with authentication first swap their URI for a one-time code redirect. That request runs
 * on the IO scheduler and is delivered on the main scheduler. Only one such request is kept at a
 * time: each new selection, and onStop, disposes it and clears every row's loading flag. External
 * link handling is delegated to externalLinkPresenter, which is attached when the rows are shown.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplacesection

import android.net.Uri
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import timber.log.Timber
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.base.view.BasePresenter
import uk.co.zalmeto.app.utils.externallink.ExternalLinkBehaviour
import uk.co.zalmeto.app.utils.externallink.ExternalLinkListener
import uk.co.zalmeto.app.utils.externallink.ExternalLinkPresenter
import uk.co.zalmeto.app.utils.orElse
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.Information
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.Route
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.RouteType
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.Type
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.Vertical
import uk.co.zalmeto.corvettesdk.redirect.OneTimeCodeRepository
import uk.co.zalmeto.corvettesdk.redirect.OneTimeCodeService

class MarketplaceSectionPresenter(
        val externalLinkPresenter: ExternalLinkPresenter<MarketplaceSectionView>,
        private val oneTimeCodeService: OneTimeCodeService,
        private val scheduler: Scheduler,
        private val ioScheduler: Scheduler,
        private val userDataHelper: UserDataHelper,
        private val analytics: AnalyticsEvents,
        private val converter: MarketplaceItemBuilder
) : BasePresenter<MarketplaceSectionView>(), ExternalLinkListener by externalLinkPresenter {

    /**
     * Last rows built by loadVerticals; cancelPendingRequest walks these to reset loading flags.
     */
    private var verticalRows = listOf<MarketplaceSectionItem>()

    /**
     * Read fresh from capabilities on every access. It is null when there is no MARKETPLACE entry
     * or that entry is not Information.
     */
    private val verticals: List<Vertical>?
        get() = (userDataHelper.capabilities[Type.MARKETPLACE] as Information?)?.verticals

    fun loadVerticals() {
        // Row taps always call selectVertical with analytics enabled. A missing vertical list
        // still yields the heading and eligibility rows.
        verticalRows = converter.buildItems(verticals ?: emptyList()) { selectVertical(it, true) }
        viewState.notifyListener {
            it.showItems(verticalRows)
            // The view's fragment may be null, and it is passed through to attach as is.
            externalLinkPresenter.attach(it.fragment)
        }
    }

    /**
     * Cancels any pending request and marks loading rows as not loading
     */
    fun onStop() {
        cancelPendingRequest()
    }

    /**
     * Disposing the subscription means its callback never runs, so the row's loading flag would
     * stay set; the loop below clears it.
     */
    private fun cancelPendingRequest() {
        disposable?.dispose()
        disposable = null

        for (row in verticalRows) {
            (row as? MarketplaceSectionItem.Vertical)?.loading?.set(false)
        }
    }

    /**
     * Matches the row to a vertical by id against the current capabilities, not the list that
     * existed when the rows were built. If no vertical matches, it only logs.
     */
    fun selectVertical(verticalRow: MarketplaceSectionItem.Vertical, analyticsEnabled: Boolean) {
        // Cancels first, so a second tap abandons the first vertical's one-time code request.
        cancelPendingRequest()

        verticals?.firstOrNull { it.id == verticalRow.id }?.also { vertical ->
            vertical.analyticsEvent?.also { eventName ->
                if (analyticsEnabled) {
                    analytics.tracker().showLabel(eventName)
                }
            }.orElse {
                // Verticals without an analytics event fall back to fixed CTA events
                when (vertical.id) {
                    "creditCards" -> analytics.tracker().showLabel("cc_cta")
                    "loans" -> analytics.tracker().showLabel("loan_cta")
                }
            }

            routeVertical(verticalRow, vertical, analyticsEnabled)

        }.orElse { Timber.d("Could not find vertical with id %s", verticalRow.id) }
    }

    /**
     * At most one in-flight one-time code request; set on subscribe and cleared on completion or
     * cancel.
     */
    private var disposable: Disposable? = null

    // Authenticated routes are exchanged for a one-time code URL before opening
    private fun routeAuthenticatedUri(verticalRow: MarketplaceSectionItem.Vertical, vertical: Vertical, callback: (String, String, String) -> Unit) {
        if (!vertical.route.authenticated) {
            callback(vertical.id, vertical.title, vertical.route.uri)
            return
        }
        // Shows the row's spinner until the code request finishes or is cancelled.
        verticalRow.loading.set(true)
        // The timeout limits the wait to TIMEOUT_MILLIS, 1200 ms, before the request is treated as
        // failed.
        disposable = oneTimeCodeService.requestOneTimeCode(vertical.route.uri)
                .subscribeOn(ioScheduler)
                .timeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(scheduler)
                .subscribe { result: String?, error: Throwable? ->
                    verticalRow.loading.set(false)
                    // Clears the handle so a later cancel does not dispose an already finished
                    // request.
                    disposable = null

                    // On an error or timeout the result is null, so the callback gets the plain
                    // route URI, without the one-time code, rather than nothing.
                    val uri = result?.let { OneTimeCodeRepository.buildRedirectUrl(it) } ?: vertical.route.uri
                    callback(vertical.id, vertical.title, uri)
                }
    }

    /**
     * analyticsEnabled is accepted but not used here.
     */
    private fun routeVertical(verticalRow: MarketplaceSectionItem.Vertical, vertical: Vertical, @Suppress("UNUSED_PARAMETER") analyticsEnabled: Boolean) {
        // Internal browser and web view routes go through the authentication exchange; external,
        // app and unknown routes do not.
        when (vertical.route.type) {
            RouteType.INTERNAL_BROWSER -> {
                routeAuthenticatedUri(verticalRow, vertical) { id, title, uri ->
                    openInternalBrowser(id, title, uri)
                }
            }
            RouteType.EXTERNAL_BROWSER -> {
                // External routes pass the authenticated flag on to the external link presenter
                // instead of requesting a code here.
                openExternalBrowser(vertical.id, vertical.route)
            }
            RouteType.WEB_VIEW -> {
                routeAuthenticatedUri(verticalRow, vertical) { id, title, uri ->
                    openWebView(id, title, uri)
                }
            }
            RouteType.APP -> {
                // The route URI is parsed and handed to the view as is.
                viewState.notifyListener { it.openUri(Uri.parse(vertical.route.uri)) }
            }
            RouteType.UNKNOWN -> {
                Timber.d("Unknown route type found")
            }
        }
    }

    private fun openExternalBrowser(id: String, route: Route) {
        Timber.i("Starting external browser for ID: %s", id)
        externalLinkPresenter.requestOpen(route.uri,
                ExternalLinkBehaviour(route.authenticated, route.restart ?: false, null), this)
    }

    private fun openInternalBrowser(id: String, title: String, uri: String) {
        viewState.notifyListener { it.openInternalBrowser(id, title, uri) }
    }

    private fun openWebView(id: String, title: String, uri: String) {
        viewState.notifyListener { it.openWebView(id, title, uri) }
    }

    companion object {
        /**
         * Upper bound on the one-time code request; past it the plain URI is used.
         */
        private const val TIMEOUT_MILLIS = 1200L
    }
}
