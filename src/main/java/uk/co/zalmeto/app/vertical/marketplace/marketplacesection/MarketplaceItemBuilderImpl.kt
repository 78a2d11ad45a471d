/*
 * Builds the marketplace section's rows in a fixed order: one heading, one eligibility note, then
 * one row per vertical. The vertical rows take their data straight from each capability vertical.
 * Every vertical row gets the same click listener.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplacesection

import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.RouteType
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.Vertical

class MarketplaceItemBuilderImpl : MarketplaceItemBuilder {

    override fun buildItems(
            verticals: List<Vertical>,
            listener: (MarketplaceSectionItem.Vertical) -> Unit
    ): List<MarketplaceSectionItem> {
        // The two fixed rows always come first, so an empty vertical list still yields two items.
        return mutableListOf<MarketplaceSectionItem>().apply {
            add(buildHeading())
            add(buildEligibilityItem())
            addAll(buildVerticalItems(verticals, listener))
        }
    }

    private fun buildHeading(): MarketplaceSectionItem {
        return MarketplaceSectionItem.Heading(
                "See how you could start saving",
                "Search market leading offers from trusted brands in under 2 minutes")
    }

    private fun buildEligibilityItem(): MarketplaceSectionItem {
        return MarketplaceSectionItem.Eligibility("We show you your chances of acceptance so you can apply with confidence.")
    }

    fun buildVerticalItems(
            verticals: List<Vertical>,
            listener: (MarketplaceSectionItem.Vertical) -> Unit
    ): List<MarketplaceSectionItem> =
            verticals.map {
                // Verticals without their own icon fall back to one shared fixed image URL.
                val imageUrl = it.icon ?: "https://images.ctfassets.net/SPACE_ID/7IbWGLQYBUGAKlStuauapB/d46f00a0ee94e1162f8a9dc167eb144f/marketplace_icon_cards.png"
                // Only EXTERNAL_BROWSER routes are flagged external; internal browser, web view
                // and app routes all give false.
                val isExternalBrowser = (it.route.type == RouteType.EXTERNAL_BROWSER)
                MarketplaceSectionItem.Vertical(
                        id = it.id,
                        title = it.title,
                        imageUrl = imageUrl,
                        isExternal = isExternalBrowser,
                        listener = listener,
                        eventName = it.analyticsEvent
                )
            }

}
