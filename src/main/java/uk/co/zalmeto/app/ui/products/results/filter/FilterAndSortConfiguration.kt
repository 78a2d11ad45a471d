/*
 * Holds the chosen filter and sort key; both default to null, as in the view model's starting
 * configuration.
 */
package uk.co.zalmeto.app.ui.products.results.filter

import uk.co.zalmeto.corvettesdk.productV2.model.shared.Filter
import uk.co.zalmeto.corvettesdk.productV2.model.shared.SortKey

data class FilterAndSortConfiguration(
        val filter: Filter? = null,
        val sortKey: SortKey? = null
)
