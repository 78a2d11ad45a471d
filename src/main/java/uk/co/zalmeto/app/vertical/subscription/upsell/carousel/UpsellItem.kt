/*
 * Models the carousel's pages as a sealed pair, so code that draws them handles both kinds in an
 * exhaustive when; a link item's onClick may be null.
 */
package uk.co.zalmeto.app.vertical.subscription.upsell.carousel

import androidx.annotation.DrawableRes

/**
 * One page of the upsell carousel: a feature card, or a card whose button opens a link.
 */
sealed class UpsellItem {
    data class UpsellItemModel(
        val value: String,
        val description: String,
        @DrawableRes val iconResId: Int,
        val isVisible: Boolean = true
    ) : UpsellItem()

    data class UpsellLinkItem(
        val title: String,
        val description: String,
        val onClick: (() -> Unit)? = null
    ) : UpsellItem()
}
