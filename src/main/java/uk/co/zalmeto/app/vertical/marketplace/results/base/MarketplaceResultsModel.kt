package uk.co.zalmeto.app.vertical.marketplace.results.base

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.Locale
import java.util.concurrent.TimeUnit
import uk.co.zalmeto.app.utils.isEspressoBuild
import uk.co.zalmeto.app.utils.network.IpAddressResolver
import uk.co.zalmeto.app.vertical.marketplace.results.model.SearchFormValues
import uk.co.zalmeto.corvettesdk.leads.LeadSubmitter
import uk.co.zalmeto.corvettesdk.leads.Leads.LeadBrokerInfo
import uk.co.zalmeto.corvettesdk.leads.Leads.LeadProduct
import uk.co.zalmeto.corvettesdk.leads.Leads.ProductLead
import uk.co.zalmeto.corvettesdk.leads.Leads.ProductLeadSecured
import uk.co.zalmeto.corvettesdk.productV2.model.shared.Answer
import uk.co.zalmeto.corvettesdk.productV2.model.shared.Filter
import uk.co.zalmeto.corvettesdk.productV2.model.shared.Product
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductProvider
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductResponse
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductSearchRequest
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductServiceState
import uk.co.zalmeto.corvettesdk.productV2.model.shared.RequestContext
import uk.co.zalmeto.corvettesdk.productV2.model.shared.SortKey

/**
 * Base class for Marketplace results acting like the data layer for results list.
 * Wraps the product service to simplify use.
 * Wraps [LeadSubmitter] to simplify use.
 */
abstract class MarketplaceResultsModel<P : Product, S : ProductProvider<P>, E> {

    abstract val sessionId: String
    abstract val service: S
    abstract val leadService: LeadSubmitter
    abstract val timerScheduler: Scheduler?
    protected abstract fun getSearchTerm(state: ProductServiceState): String?

    abstract val loadingTexts: Single<LoadingTexts>

    /**
     * Get any initial non-product data that is required in the [ResultsState.HasProducts].
     */
    protected abstract fun getExtras(response: InitialRequestResponseInternal<P>): Single<E>

    /**
     * Perform the initial product search, fetch the counts and load the products.
     */
    fun search(request: ProductSearchRequest, defaultFilterAndSortKey: FilterAndSortKey?): Single<ResultsState<P, E>> {
        // Built before the search so the 5 second wait runs alongside the network calls rather
        // than after them; zip emits only when both finish, so results take at least 5 seconds and
        // at most the slower of the two.
        val timer = createRefreshTimer()

        // Perform the search
        val result = service.search(request)

        // Fetch the counts relating to the search returned
        // Then fetch the first page for the chosen filter
        val firstPageWithCounts = result.flatMap { getCounts(it) }.flatMap { loadFirstPage(it, defaultFilterAndSortKey) }

        // Load the extras
        val firstPageWithExtras = firstPageWithCounts.flatMap { getExtrasAsPair(it) }

        // When everything is done, combine with the timer to make sure it takes at least 5 seconds
        return Single.zip(timer, firstPageWithExtras, BiFunction { _: Long, response: Pair<InitialRequestResponseInternal<P>, E> ->
            val (initialRequestResponse, extras) = response
            val initialResponse = initialRequestResponse.initialResponse
            val initFilterAndSortKey = initialRequestResponse.initialFilterAndSortKey

            // HasProducts needs a first page, its key and an eligibility on the request; any one
            // missing shows Empty, even when counts were fetched.
            if (initialResponse != null && initFilterAndSortKey != null && initialResponse.serviceState.metadata.eligibility != null) {
                ResultsState.HasProducts(
                    state = initialRequestResponse.state,
                    total = initialRequestResponse.total,
                    filterCounts = initialRequestResponse.filterCounts,
                    initialResponse = initialResponse,
                    initialFilterAndSortKey = initFilterAndSortKey,
                    extra = extras
                )
            } else {
                ResultsState.Empty(initialRequestResponse.state)
            }
        })
    }

    /**
     * Load the products.
     */
    fun loadProducts(state: ProductServiceState): Single<ProductResponse<P>> {
        // Paging state lives in the passed state, so each call continues from wherever that state
        // points.
        return service.fetchNextPage(state)
    }

    /**
     * Fetch a new page of products.
     */
    fun fetchPage(state: ProductServiceState, filter: Filter, sortKey: SortKey): Single<ProductResponse<P>> {
        // Starts again at page one for the given filter and sort key, as used when the user
        // changes either.
        return service.listProducts(state, filter, sortKey)
    }

    /**
     * Marketplace Lead call. Takes the properties into the lead payload builder etc.
     */
    fun submitLead(
        product: LeadProduct,
        formValues: SearchFormValues
    ): Completable {
        // The session id doubles as the request id, and the local IP is resolved at send time, not
        // when the form was filled.
        return leadService.sendProductLead(
            ProductLead(
                schemaVersion = formValues.schemaVersion,
                formVersion = formValues.formVersion,
                vertical = formValues.vertical,
                answers = formValues.values.map { question -> Answer(id = question.key, value = question.value) },
                context = RequestContext(userAgent = sessionId, ipAddress = IpAddressResolver.getLocalIpAddress(false)),
                product = product
            )
        )
    }

    /**
     * Marketplace Secured Lead call. Takes the properties into the lead payload builder etc.
     */
    fun submitSecuredLead(
        product: LeadProduct,
        brokerInfo: LeadBrokerInfo,
        formValues: SearchFormValues
    ): Completable {
        // Same payload as a plain lead plus broker details, sent through the secured lead call.
        return leadService.sendSecuredProductLead(
            ProductLeadSecured(
                schemaVersion = formValues.schemaVersion,
                formVersion = formValues.formVersion,
                vertical = formValues.vertical,
                answers = formValues.values.map { question -> Answer(id = question.key, value = question.value) },
                context = RequestContext(sessionId, IpAddressResolver.getLocalIpAddress(false)),
                broker = brokerInfo,
                product = product
            )
        )
    }

    /**
     * Header and body text shown while the minimum wait and search are running.
     */
    data class LoadingTexts(
        val header: String,
        val body: String
    )

    /**
     * Models the state of the marketplace.
     */
    sealed class ResultsState<out T : Product, out E> {
        /**
         * Used when no filter has products or no first page could be picked; keeps the state so
         * later paging or refetching is still possible.
         */
        data class Empty<out T : Product, out E>(
            val state: ProductServiceState
        ) : ResultsState<T, E>()

        /**
         * Total is the count for the initial filter only, while filterCounts holds every filter's
         * count.
         */
        data class HasProducts<T : Product, out E>(
            val state: ProductServiceState,
            val total: Int,
            val filterCounts: Map<Filter, Int>,
            val initialResponse: ProductResponse<T>,
            val initialFilterAndSortKey: FilterAndSortKey,
            val extra: E
        ) : ResultsState<T, E>()
    }

    /**
     * A filter and one of its sort keys; both must appear in the state's filtersAndSortKeys to be
     * chosen.
     */
    data class FilterAndSortKey(val filter: Filter, val sortKey: SortKey)

    /**
     * The internal request response
     */
    data class InitialRequestResponseInternal<P : Product>(
        val state: ProductServiceState,
        var total: Int,
        val filterCounts: HashMap<Filter, Int>,
        var initialResponse: ProductResponse<P>?,
        var initialFilterAndSortKey: FilterAndSortKey?,
        var hasNoResults: Boolean
    )

    /**
     * Picks the filter and sort key to show first: the requested one if it still has products, then the filter
     * matching the search term, then "All", then the first filter with products. The first page for it is then
     * fetched and stored in the response. If no filter and sort key is found, the response is returned unchanged.
     */
    private fun loadFirstPage(
        initialRequestResponse: InitialRequestResponseInternal<P>,
        requestedFilterAndSortKey: FilterAndSortKey?
    ): Single<InitialRequestResponseInternal<P>> {
        val filterAndSortKey = resolveFilterAndSortKey(
            initialRequestResponse,
            getSearchTerm(initialRequestResponse.state),
            requestedFilterAndSortKey
        ) ?: return Single.just(initialRequestResponse)
        /**
         * The shared response is mutated in place, so total becomes the count of the chosen
         * filter's page rather than the sum of all filters.
         */
        return service.listProducts(initialRequestResponse.state, filterAndSortKey.filter, filterAndSortKey.sortKey).map { response ->
            initialRequestResponse.initialResponse = response
            // Only set once a first page exists; when no key is found it stays true from the
            // initial value.
            initialRequestResponse.hasNoResults = false
            initialRequestResponse.initialFilterAndSortKey = filterAndSortKey
            initialRequestResponse.total = response.metadata.total
            return@map initialRequestResponse
        }
    }

    private fun getExtrasAsPair(response: InitialRequestResponseInternal<P>): Single<Pair<InitialRequestResponseInternal<P>, E>> {
        // Keeps the response alongside the extras so the zip in search can read both from one
        // value.
        return getExtras(response).map { Pair(response, it) }

    }

    private fun resolveFilterAndSortKey(
        initialRequestResponse: InitialRequestResponseInternal<P>,
        searchTerm: String?,
        requestedFilterAndSortKey: FilterAndSortKey?
    ): FilterAndSortKey? {
        // A requested filter is kept only if it still has a positive count and its sort key is
        // still offered for that filter; otherwise the search term and then the defaults decide.
        val matched = requestedFilterAndSortKey?.let { matchFilterAndSortKey(initialRequestResponse, it) }
        // The search term is only tried when there is no usable requested key, and a filter with a
        // zero count is passed over.
        return matched ?: (searchTerm?.let {
            findSortKeyByName(initialRequestResponse.state.filtersAndSortKeys, it, initialRequestResponse.filterCounts)
        })
        ?: defaultFilterAndSortKey(initialRequestResponse)
    }

    private fun matchFilterAndSortKey(
        initialRequestResponse: InitialRequestResponseInternal<P>,
        requestedFilterAndSortKey: FilterAndSortKey
    ): FilterAndSortKey? {
        return initialRequestResponse.filterCounts.keys.find {
            it == requestedFilterAndSortKey.filter && (initialRequestResponse.filterCounts[it] ?: 0) > 0
        }?.let { filter ->
            initialRequestResponse.state.filtersAndSortKeys[filter]?.find { it == requestedFilterAndSortKey.sortKey }?.let {
                FilterAndSortKey(filter, it)
            }
        }
    }

    private fun defaultFilterAndSortKey(initialRequestResponse: InitialRequestResponseInternal<P>): FilterAndSortKey? {
        // Matched on display name ignoring case, so "ALL" or "all" also count; it is skipped when
        // its count is zero or missing.
        val filter = findFilterByName("All", initialRequestResponse.filterCounts)
            ?.takeIf { (initialRequestResponse.filterCounts[it] ?: 0) > 0 }
        if (filter != null) {
            // Always the first sort key; an empty sort key list throws here rather than falling
            // through to the next filter.
            return initialRequestResponse.state.filtersAndSortKeys[filter]
                ?.get(0)
                ?.let { sortKey -> FilterAndSortKey(filter, sortKey) }
        } else {
            // No "All" filter with items, so find the first filter with items that has a sort key
            for (filterWithItemInside in initialRequestResponse.state.filtersAndSortKeys.keys) {
                // A missing count is treated as zero, so filters whose count never arrived are
                // never picked.
                if ((initialRequestResponse.filterCounts[filterWithItemInside] ?: 0) > 0) {
                    initialRequestResponse.state.filtersAndSortKeys[filterWithItemInside]
                        ?.get(0)
                        ?.let { sortKey -> return FilterAndSortKey(filterWithItemInside, sortKey) }
                }
            }
            // Null means no filter has products, which leaves the response with no first page and
            // the search ends as Empty.
            return null
        }
    }

    /**
     * Finds a filter by its name in a map of filters and corresponding values.
     *
     * @param map A map containing filters as keys and integers as values that represent the count of a filter.
     */
    private fun findFilterByName(name: String, map: HashMap<Filter, Int>): Filter? {
        // Uses the UK locale so case folding does not change with the device's language.
        return map.entries.find { it.key.displayName.toLowerCase(Locale.UK) == name.toLowerCase(Locale.UK) }?.key
    }

    /**
     * Finds the first filter whose internal name contains the given search term and, if it has products,
     * pairs it with its first sort key.
     *
     * @param list A map containing filters as keys and their sort keys as values.
     * @param searchTerm The text to look for in the internal names of the filters.
     * @param map A map containing filters as keys and integers as values that represent the count of a filter.
     */
    private fun findSortKeyByName(list: HashMap<Filter, List<SortKey>>, searchTerm: String, map: HashMap<Filter, Int>): FilterAndSortKey? {
        // Takes the first key whose internal name contains the term, ignoring case; HashMap order
        // is unspecified, so with several matches the pick is not the one with the highest count.
        val filterWithHighestCount = list.keys.find { it.internalName.toLowerCase().contains(searchTerm.toLowerCase()) }
        val filterWithHighestCountCount = filterWithHighestCount?.let { map[it] }
        return if (filterWithHighestCount != null && filterWithHighestCountCount != null && filterWithHighestCountCount > 0) {
            list[filterWithHighestCount]
                ?.get(0)
                ?.let { sortKey -> FilterAndSortKey(filterWithHighestCount, sortKey) }
        } else null
    }

    /**
     * Fetches the product count of every filter of the given state.
     */
    private fun getCounts(state: ProductServiceState): Single<InitialRequestResponseInternal<P>> {

        //This will be mutated.
        val result = InitialRequestResponseInternal<P>(
            state = state,
            total = 0,
            filterCounts = hashMapOf(),
            initialResponse = null,
            initialFilterAndSortKey = null,
            hasNoResults = true
        )

        // Loop through the filters to fetch the counts.
        var accum: Single<InitialRequestResponseInternal<P>>? = null
        // Each count call maps into the same shared result, so zipping only waits for all calls
        // and keeps the last copy; any failed count fails the whole search. With no filters the
        // fold stays null and the search fails below.
        state.filtersAndSortKeys.keys.fold(accum) { acc, item ->
            val onNext = service.countProducts(state, item)
                .map { countResponse ->
                    result.also {
                        // Keyed by the filter in the response, not the one asked for, so counts
                        // land under whatever filter the service reports.
                        result.filterCounts[countResponse.filter] = countResponse.count
                    }
                }

            return@fold acc?.let { acc1 ->
                Single.zip<InitialRequestResponseInternal<P>, InitialRequestResponseInternal<P>, InitialRequestResponseInternal<P>>(
                    acc1,
                    onNext,
                    BiFunction { _, response2 ->
                        response2
                    }
                )
            } ?: onNext

        }?.let { return it }

        // Reached only when the state has no filters at all, so the search Single errors instead
        // of producing an empty result.
        return Single.error(Throwable())
    }

    /**
     * Before returning a result, create a timer for 5 seconds. This achieves the 5 seconds minimum
     * spend on the page.
     *
     * @return Single.just(1L) when running instrumentation tests (to avoid unnecessary waiting), otherwise, Single.Timer, 5 seconds.
     */
    private fun createRefreshTimer(): Single<Long> {
        // Instrumentation runs skip the wait so tests do not idle for 5 seconds per search.
        if (isEspressoBuild()) {
            return Single.just(1L)
        }
        // A null scheduler falls back to the default computation scheduler of Single.timer; a
        // given one lets tests drive time.
        return timerScheduler.run {
            return@run if (this == null) {
                Single.timer(5, TimeUnit.SECONDS)
            } else {
                Single.timer(5, TimeUnit.SECONDS, this)
            }
        }
    }
}
