/*
 * Row types shown in the marketplace list, which the item builder produces and the view renders.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplacesection

import androidx.databinding.ObservableBoolean

sealed class MarketplaceSectionItem {

    data class Heading(
            val title: String,
            val subtitle: String
    ) : MarketplaceSectionItem()

    data class Eligibility(val text: String) : MarketplaceSectionItem()

    /**
     * The loading flag is observable, so the presenter can toggle a row's spinner while the list
     * itself stays unchanged.
     */
    data class Vertical(
            val id: String,
            val title: String,
            val imageUrl: String,
            val isExternal: Boolean,
            val listener: (Vertical) -> Unit,
            val eventName: String?,
            val loading: ObservableBoolean = ObservableBoolean(false)
    ) : MarketplaceSectionItem()
}
