/*
 * Contract for turning a list of capability verticals into marketplace section rows, with a shared
 * click listener.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplacesection

import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.Vertical

interface MarketplaceItemBuilder {
    fun buildItems(verticals: List<Vertical>, listener: (MarketplaceSectionItem.Vertical) -> Unit): List<MarketplaceSectionItem>
}
