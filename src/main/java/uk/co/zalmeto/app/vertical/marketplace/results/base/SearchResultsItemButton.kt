/*
 * Label, enabled flag and a replaceable click callback that receives the enabled flag.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.base

data class SearchResultsItemButton(
    val label: String,
    val enabled: Boolean,
    var clickListener: (enabled: Boolean) -> Unit
)
