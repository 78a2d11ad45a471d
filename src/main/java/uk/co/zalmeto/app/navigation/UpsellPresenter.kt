/*
 * Drives the upsell dialog. showUpsell opens at most one dialog at a time, prefetches the web link
 * when the destination is web, and hands dialogContentHandler a callback that the dialog calls
 * with the pressed button and its index. Continue logs analytics with the platform, then routes
 * either to the web link or to the native handler. Cancel logs the dismissal and stops the link
 * fetch. The destination comes from the variant of the user's upsell capability.
 */
package uk.co.zalmeto.app.navigation

import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics2.Platform
import uk.co.zalmeto.app.utils.analytics2.ScreenListener
import uk.co.zalmeto.app.utils.analytics2.ScreenName
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.Information
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.Type

class UpsellPresenter(
    private val userDataHelper: UserDataHelper,
    private val linkFetcher: UpsellLinkFetcher,
    private val analytics: ScreenListener
) : UpsellView {
    override var dialogContentHandler: (((upsellButtonType: ButtonType, buttonIndex: Int) -> Unit) -> Unit) = {}
    override var webRouteHandler: ((url: String) -> Unit) = {}
    override var nativeRouteHandler: (() -> Unit) = {}
    /**
     * Prevents stacked dialogs and is cleared by either button path, so a dialog that never
     * reports a button keeps blocking further calls.
     */
    private var isDialogShowing = false
    private val analyticsVersion = "v2"

    override fun showUpsell(location: ScreenName) {
        if (isDialogShowing) {
            return
        }
        isDialogShowing = true
        if (resolveDestination() == Destination.Web) {
            linkFetcher.prefetchLink(location)
        }

        dialogContentHandler.invoke { buttonType, buttonIndex ->
            when (buttonType) {
                ButtonType.Continue -> continueUpsell(location, buttonIndex)
                ButtonType.Cancel -> dismissUpsell(location, buttonIndex)
            } // No else required, kotlin enables complete enums in conditional statements
        }
    }

    private fun dismissUpsell(location: ScreenName, buttonIndex: Int) {
        analytics.trackEvent(location, analyticsVersion, buttonIndex)
        isDialogShowing = false
        linkFetcher.stop()
    }

    private fun continueUpsell(location: ScreenName, buttonIndex: Int) {
        isDialogShowing = false
        // Resolved again at press time, so it can differ from the result of the check in
        // showUpsell; if nothing was prefetched, getLink then falls back to the plain URL.
        val destination = resolveDestination()
        analytics.logEventWithPlatform(
            location,
            analyticsVersion,
            buttonIndex,
            destination.toAnalyticsDestination()
        )
        when (destination) {
            Destination.Web -> webRouteHandler.invoke(linkFetcher.getLink(location))
            Destination.Native -> nativeRouteHandler.invoke()
        } // No else required, kotlin enables complete enums in conditional statements
    }

    private fun Destination.toAnalyticsDestination(): Platform {
        return when(this) {
            Destination.Native -> Platform.NATIVE
            Destination.Web -> Platform.WEB
        } // No else required, kotlin enables complete enums in conditional statements
    }

    private fun resolveDestination(): Destination {
        val capabilityInformation =
            userDataHelper.capabilities[Type.UPSELL_TO_CE] as Information?
        val type = capabilityInformation?.variant?.type
        // Only the exact variant type native gives Native; a missing capability, a missing variant
        // or any other type gives Web.
        return if (type == "native") {
            Destination.Native
        } else {
            Destination.Web
        }
    }

    enum class Destination {
        Web, Native
    }
}
