/*
 * Supplies card products through the ProductProvider contract by wrapping a CardsV2.Api in RxJava
 * Singles. search sends the request and, when links come back, fetches eligibility categories. It
 * turns those categories into an ordered map from each filter to its sort keys, held in a
 * ProductServiceState. listProducts and fetchNextPage then request pages of cards for a result set
 * id, filter and sort key through fetchCards, whose mapper returns the state that each later page
 * call starts from. Counting is answered locally from the state, with no API call.
 */
package uk.co.zalmeto.corvettesdk.productV2

import io.reactivex.Single
import io.reactivex.functions.Function

import javax.inject.Inject

import uk.co.zalmeto.corvettesdk.productV2.model.cards.Card
import uk.co.zalmeto.corvettesdk.productV2.model.shared.Filter
import uk.co.zalmeto.corvettesdk.productV2.model.shared.HateoasLink
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductCategory
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductCountResponse
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductProvider
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductResponse
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductSearchRequest
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductServiceState
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductsResults
import uk.co.zalmeto.corvettesdk.productV2.model.shared.SortKey
import uk.co.zalmeto.corvettesdk.productV2.model.shared.buildCategoriesFilter
import uk.co.zalmeto.corvettesdk.productV2.model.shared.getResultId

/**
 * Category names and sort-key names from the API are matched against fixed strings in filterFor
 * and sortKeyFor. Anything unmatched becomes an empty value, which buildFilterSortKeys drops.
 */
open class CardsProductService @Inject constructor(
        private val cardsApi: CardsV2.Api) : ProductProvider<Card>() {

    // Puts the filter's default weighted sort key first.
    private class WeightedSortKeyComparator<T>(private val filter: Filter) : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // compareValues orders false before true, so passing o2's match before o1's puts a
            // matching key ahead. sortedWith is stable, so the other keys keep their order. The
            // casts assume the list holds SortKey values.
            return compareValues((o2 as SortKey).displayName == filter.defaultWeightedSortKey, (o1 as SortKey).displayName == filter.defaultWeightedSortKey)
        }
    }

    // Puts the "Eligibility Percentage" sort key first.
    private class EligibilityPercentageComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // Uses the same reversed comparison as above, but against a fixed display name instead
            // of the filter's default.
            return compareValues((o2 as SortKey).displayName == "Eligibility Percentage", (o1 as SortKey).displayName == "Eligibility Percentage")
        }
    }

    /**
     * Answered from counts already held in serviceState, so no request is made; the filter is
     * echoed back in the response.
     */
    override fun countProducts(serviceState: ProductServiceState, filter: Filter): Single<ProductCountResponse> =
            Single.just(ProductCountResponse(serviceState.getFilterCount(filter), filter))

    /**
     * Always requests the first page (start 0) of the state's result set with the state's page
     * size. It uses the given filter and sort key rather than the ones stored in the state.
     */
    override fun listProducts(serviceState: ProductServiceState,
                              filter: Filter,
                              sortKey: SortKey): Single<ProductResponse<Card>> =
            fetchCards(serviceState.resultSetId, 0, serviceState.pageSize, filter, sortKey, serviceState)

    /**
     * Both branches start from a state with no result set id, an empty filter, an empty sort key
     * and no filters. That state keeps only the metadata and extras from the first response.
     */
    override fun search(searchRequest: ProductSearchRequest): Single<ProductServiceState> =
            cardsApi.getHateoasLinks(searchRequest)
                    .flatMap { cardsApiPostResponse: ProductsResults ->
                        val serviceState = ProductServiceState(
                                startPos = 0,
                                count = 0,
                                resultSetId = "",
                                filter = Filter.TestFactory.empty(),
                                sortKey = SortKey.TestFactory.createEmpty(),
                                filtersAndSortKeys = HashMap(),
                                metadata = cardsApiPostResponse.metadata,
                                cardsExtras = cardsApiPostResponse.cardsExtras,
                                loansExtras = cardsApiPostResponse.loansExtras)

                        // With no links there is no result id to ask eligibility for, so the bare
                        // state is returned.
                        if (cardsApiPostResponse.links.isEmpty()) {
                            Single.just(serviceState)
                        } else {
                            cardsApi.getEligibility(cardsApiPostResponse.links.getResultId())
                                    .map { eligibilityResponse ->

                                        val filtersAndSortKeys = buildFilterSortKeys(cardsApiPostResponse.links, eligibilityResponse.categories)

                                        // No categories means no filters, so the bare state is
                                        // returned; the map built above is empty in that case
                                        // anyway.
                                        if (eligibilityResponse.categories.isNotEmpty()) {
                                            ProductServiceState(
                                                    cardsApiPostResponse.links,
                                                    filtersAndSortKeys,
                                                    cardsApiPostResponse.metadata,
                                                    cardsApiPostResponse.cardsExtras,
                                                    cardsApiPostResponse.loansExtras)
                                        } else {
                                            serviceState
                                        }
                                    }
                        }
                    }

    /**
     * Advances by one page. For example, a state at startPos 20 with pageSize 20 asks for cards
     * from 40, keeping the stored filter and sort key.
     */
    override fun fetchNextPage(serviceState: ProductServiceState): Single<ProductResponse<Card>> =
            fetchCards(
                    serviceState.resultSetId,
                    serviceState.startPos + serviceState.pageSize,
                    serviceState.pageSize,
                    serviceState.filter,
                    serviceState.sortKey,
                    serviceState)

    /**
     * Keys keep the order of the categories, since associate preserves insertion order. If two
     * categories map to equal filters, the later category's sort keys win.
     */
    fun buildFilterSortKeys(
            hateoasLinks: List<HateoasLink>,
            categories: List<ProductCategory>
    ): LinkedHashMap<Filter, List<SortKey>> {
        val filtersAndSortKeys = categories.associate { category ->
            val filter = filterFor(category.name)
            // When weighted links exist, keep only those matching whether the category's max score is above 50.
            val hateoasLinksForFilter = hateoasLinks.filter { it.filterKey == filter.internalName }
                    .let {
                        // The elvis operator binds tighter than >, so a null maxScore counts as 0.
                        // A maxScore of 72 keeps links with weightedSort true, and 40 keeps those
                        // with false. Links whose weightedSort is null are dropped in either case.
                        if (it.any { hateoasLink -> hateoasLink.weightedSort == true }) {
                            it.filter { hateoasLink ->
                                hateoasLink.weightedSort == (category.maxScore
                                        ?: 0 > 50)
                            }
                        } else {
                            it
                        }
                    }

            // A null weightedSort is treated as unweighted. Sort keys whose names sortKeyFor does
            // not recognise come back empty and are removed.
            val sortKeys = hateoasLinksForFilter.map { hateoasLink ->
                        sortKeyFor(hateoasLink.sortKey, hateoasLink.weightedSort ?: false)
                    }.filter { !it.isEmpty() }
                    .run {
                        // Whether the first key is weighted chooses the ordering: weighted lists
                        // lead with the key whose display name equals the filter's
                        // defaultWeightedSortKey.
                        if (firstOrNull()?.isWeighted == true) {
                            sortedWith(WeightedSortKeyComparator(filter))
                        } else {
                            this
                        }
                    }
                    .run {
                        // This check sees the list after the first reordering, and unweighted
                        // lists lead with Eligibility Percentage. An empty list skips both steps.
                        if (firstOrNull()?.isWeighted == false) {
                            sortedWith(EligibilityPercentageComparator())
                        } else {
                            this
                        }
                    }

            Pair(filter, sortKeys)
        }

        // Filters for unrecognised category names are empty and are removed here, so only the five
        // names handled in filterFor can appear as keys.
        return LinkedHashMap(filtersAndSortKeys.filter { !it.key.isEmpty() })
    }

    open fun fetchCards(
            resultSetId: String,
            startPos: Int,
            pageSize: Int,
            filter: Filter,
            sortKey: SortKey,
            existingServiceState: ProductServiceState): Single<ProductResponse<Card>> {

        val cardsFilter = buildCategoriesFilter(filter.internalName)
        // The new state carries the requested page, filter and sort key while keeping the existing
        // filters and sort keys, so the mapper returns a state that fetchNextPage can continue from.
        val newServiceState = ProductServiceState(
                startPos,
                pageSize,
                resultSetId,
                filter,
                sortKey,
                existingServiceState.filtersAndSortKeys,
                existingServiceState)

        // The sort key is sent by its internal name. The mapper then pairs the response's metadata
        // and cards with newServiceState.
        return cardsApi.getCards(resultSetId, startPos, pageSize, cardsFilter, sortKey.internalName)
                .map(CardsResponseMapper(newServiceState))
    }

    /**
     * Maps an eligibility category name to a filter. Unknown names give an empty filter, which
     * buildFilterSortKeys drops.
     */
    private fun filterFor(name: String): Filter =
            when (name) {
                "Balance Transfer" -> Filter(
                        "BalanceTransfer",
                        "Balance Transfer",
                        "Guaranteed Rates")
                "Purchases" -> Filter(
                        "Purchases",
                        "Purchases",
                        "Eligibility Percentage")
                "Improve Credit" -> Filter(
                        "ImproveCredit",
                        "Improve Credit",
                        "Eligibility Percentage")
                "Cashback and Rewards" -> Filter(
                        "CashbackAndRewards",
                        "Cashback & Rewards",
                        "APR Representative")
                "All" -> Filter(
                        "All",
                        "All",
                        "APR Representative")
                else -> Filter.TestFactory.empty()
            }

    private fun sortKeyFor(internalName: String, weightedSort: Boolean): SortKey =
            when {
                // Matching is by substring, tried in this order, and the first hit wins. Any other
                // name yields an empty sort key, which buildFilterSortKeys filters out.
                internalName.contains("EligibilityPercentage") -> SortKey(internalName, "Eligibility Percentage", weightedSort)
                internalName.contains("RepresentativeAnnualInterestApr") -> SortKey(internalName, "APR Representative", weightedSort)
                internalName.contains("IntroBalanceTransferPeriodMonths") -> SortKey(internalName, "Balance Transfer Period", weightedSort)
                internalName.contains("IntroBalanceTransferFeePercent") -> SortKey(internalName, "Balance Transfer Fee", weightedSort)
                internalName.contains("IntroPurchasePeriodMonths") -> SortKey(internalName, "Introductory Purchase Period", weightedSort)
                internalName.contains("BalanceTransferGuaranteedRate") -> SortKey(internalName, "Guaranteed Rates", weightedSort)
                else -> SortKey.TestFactory.createEmpty()
            }
}

/**
 * Serves as an RxJava map function, so each fetched page comes back together with the state it was
 * requested with. That state is fixed at construction and is not read from the response.
 */
internal class CardsResponseMapper(private val serviceState: ProductServiceState)
    : Function<CardsV2.CardsApiGetResponse, ProductResponse<Card>> {
    override fun apply(it: CardsV2.CardsApiGetResponse): ProductResponse<Card> {
        return ProductResponse(serviceState, it.metadata, it.data)
    }
}
