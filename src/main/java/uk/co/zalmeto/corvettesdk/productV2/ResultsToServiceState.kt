/*
 * Maps the POST search result into the ProductServiceState that starts a browsing session. When
 * links are present, the state is built from them along with the loans filter-to-sort table.
 * Otherwise an empty state is made, with zero start and page size, an empty result set id and
 * empty filter and sort. Both cases carry the metadata and the card and loan extras.
 */
package uk.co.zalmeto.corvettesdk.productV2

import io.reactivex.functions.Function
import uk.co.zalmeto.corvettesdk.productV2.model.shared.Filter
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductServiceState
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductsResults
import uk.co.zalmeto.corvettesdk.productV2.model.shared.SortKey

class ResultsToServiceState : Function<ProductsResults, ProductServiceState> {

    override fun apply(loansApiPostResponse: ProductsResults): ProductServiceState {

        val serviceState = if (loansApiPostResponse.links.isNotEmpty()) {
            ProductServiceState(loansApiPostResponse.links, LoansV2.filterSortKeys, loansApiPostResponse.metadata, loansApiPostResponse.cardsExtras, loansApiPostResponse.loansExtras)
        } else {
            ProductServiceState(0, 0, "", Filter.TestFactory.empty(), SortKey.TestFactory.createEmpty(), LoansV2.filterSortKeys, loansApiPostResponse.metadata, loansApiPostResponse.cardsExtras, loansApiPostResponse.loansExtras)
        }
        return serviceState
    }

    companion object {
        /**
         * A single instance is reused, since the mapper holds no state between calls.
         */
        val instance = ResultsToServiceState()
    }
}
