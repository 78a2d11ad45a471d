/*
 * Image URLs for a choice option, default and selected.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.item.choice

data class MarketplaceSingleChoiceOptionImage(val defaultUrl: String, val selectedUrl: String)
