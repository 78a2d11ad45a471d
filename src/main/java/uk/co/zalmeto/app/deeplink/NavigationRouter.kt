/*
 * Turns an incoming deep link's path into a route key, then resolves that key to an app URI and a
 * destination id. handleDeeplink must run first, because it stores the chosen key in currentRoute.
 * getAcceptedLinks then finds the matching entry in the routes table and runs that entry's
 * availability check, so the result reflects capabilities and flags at lookup time, not at
 * construction. reset clears the stored key so an earlier link is not resolved again.
 */
package uk.co.zalmeto.app.deeplink

import net.intellectsoft.experian.R
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel
import uk.co.zalmeto.corvettesdk.capabilities.model.isAvailableForType

/**
 * Navigation router to handle deep links
 */
class NavigationRouter(
    val userDataHelper: UserDataHelper,
    val featureFlags: FeatureFlagProvider
) : DeeplinkHandler {
    /**
     * Key set by handleDeeplink and read by getAcceptedLinks; null after reset or when the path
     * matched nothing.
     */
    private var currentRoute: String? = null

    /**
     * Each entry holds a route key, a destination id and a check lambda. Several keys share one
     * destination id. Checks run only in getAcceptedLinks, so later capability or flag changes are
     * picked up.
     */
    private val routes = listOf(
        AcceptedLink("report", R.id.creditReportFrag, {
            // Report routes need both the credit-report capability and the credit_report_tab flag;
            // either one false rejects the link.
            userDataHelper.capabilities.isAvailableForType(CapabilitiesModel.Type.CREDIT_REPORT) &&
                    featureFlags.isEnabled("credit_report_tab")
        }),
        AcceptedLink("report/accounts", R.id.creditReportFrag, {
            userDataHelper.capabilities.isAvailableForType(CapabilitiesModel.Type.CREDIT_REPORT) &&
                    featureFlags.isEnabled("credit_report_tab")
        }),
        AcceptedLink("report/adverse", R.id.creditReportFrag, {
            userDataHelper.capabilities.isAvailableForType(CapabilitiesModel.Type.CREDIT_REPORT) &&
                    featureFlags.isEnabled("credit_report_tab")
        }),
        AcceptedLink("report/connections", R.id.creditReportFrag, {
            userDataHelper.capabilities.isAvailableForType(CapabilitiesModel.Type.CREDIT_REPORT) &&
                    featureFlags.isEnabled("credit_report_tab")
        }),
        AcceptedLink("report/queries", R.id.creditReportFrag, {
            userDataHelper.capabilities.isAvailableForType(CapabilitiesModel.Type.CREDIT_REPORT) &&
                    featureFlags.isEnabled("credit_report_tab")
        }),
        AcceptedLink("report/recent", R.id.creditReportFrag, {
            userDataHelper.capabilities.isAvailableForType(CapabilitiesModel.Type.CREDIT_REPORT) &&
                    featureFlags.isEnabled("credit_report_tab")
        }),
        AcceptedLink("score", R.id.scoreFrag, {
            userDataHelper.capabilities.isAvailableForType(CapabilitiesModel.Type.SCORE)
        }),
        AcceptedLink("score/score-factors", R.id.scoreFrag, {
            userDataHelper.capabilities.isAvailableForType(CapabilitiesModel.Type.SCORE_FACTORS)
        }),
        AcceptedLink("marketplace", R.id.marketplaceSectionDest, {
            // The capability's verticals list must exist and be non-empty; a missing MARKETPLACE
            // entry makes isNullOrEmpty true, so the check is false.
            userDataHelper.capabilities.isAvailableForType(CapabilitiesModel.Type.MARKETPLACE)
                    && !userDataHelper.capabilities[CapabilitiesModel.Type.MARKETPLACE]?.verticals.isNullOrEmpty()
        }),
        AcceptedLink("marketplace/cards", R.id.marketplaceSectionDest, {
            // A vertical with id creditCards must be present; for example, verticals containing
            // only loans give firstOrNull null, so the link is rejected.
            userDataHelper.capabilities.isAvailableForType(CapabilitiesModel.Type.MARKETPLACE)
                    && userDataHelper.capabilities[CapabilitiesModel.Type.MARKETPLACE]?.verticals
                ?.firstOrNull { it.id == "creditCards" } != null
        }),
        AcceptedLink("marketplace/cards/search", R.id.marketplaceSectionDest, {
            userDataHelper.capabilities.isAvailableForType(CapabilitiesModel.Type.MARKETPLACE)
                    && userDataHelper.capabilities[CapabilitiesModel.Type.MARKETPLACE]?.verticals
                ?.firstOrNull { it.id == "creditCards" } != null
        }),
        AcceptedLink("marketplace/loans", R.id.marketplaceSectionDest, {
            userDataHelper.capabilities.isAvailableForType(CapabilitiesModel.Type.MARKETPLACE)
                    && userDataHelper.capabilities[CapabilitiesModel.Type.MARKETPLACE]?.verticals
                ?.firstOrNull { it.id == "loans" } != null
        }),
        AcceptedLink("marketplace/loans/search", R.id.marketplaceSectionDest, {
            userDataHelper.capabilities.isAvailableForType(CapabilitiesModel.Type.MARKETPLACE)
                    && userDataHelper.capabilities[CapabilitiesModel.Type.MARKETPLACE]?.verticals
                ?.firstOrNull { it.id == "loans" } != null
        })
    )


    override fun handleDeeplink(deeplinkData: DeeplinkData?) {
        // Tests run in order and the first matching substring wins. For example,
        // "/consumer/loans/app.html" gives "marketplace/loans". A null deeplinkData or null path
        // makes every comparison false, so the key becomes null.
        this.currentRoute = if (deeplinkData?.path?.contains("consumer/offers/app.html") == true) {
            "marketplace"
        } else if (deeplinkData?.path?.contains("consumer/loans/app.html") == true) {
            "marketplace/loans"
        } else if (deeplinkData?.path?.contains("consumer/credit-cards/app.html") == true) {
            "marketplace/cards"
        } else {
            null
        }
    }


    override fun getAcceptedLinks(): Pair<String, Int>? {
        // The first entry whose url equals the stored key is used; no match leaves item null.
        val item = routes.find { it.url == currentRoute }
        // A null item, or a check returning false, gives null here, so the caller receives no
        // link.
        return if (item?.enabledCheckFunc?.invoke() == true) {
            Pair("experian-app://${item.url}", item.tabId)
        } else {
            null
        }
    }

    override fun reset() {
        // Stops a later getAcceptedLinks call from returning the previous link again.
        currentRoute = null
    }
}
