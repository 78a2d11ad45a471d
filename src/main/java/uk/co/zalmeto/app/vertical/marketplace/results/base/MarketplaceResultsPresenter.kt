/*
 * Drives a paged marketplace search results list: it builds a search request from the bound form
 * values, loads an initial results state from the model, turns products into list rows, and
 * fetches further pages or filter and sort reloads on demand. Control runs from bindFormValues to
 * startInitialLoad, which fetches the loading texts once and caches them, then to
 * loadInitialResponse and didGetInitialResponse, which hands HasProducts to handleInitialResponse
 * and Empty to the subclass. products and pageItems mirror what is shown, with a trailing loader
 * row while more pages exist. loadState gates next-page fetches, and the subscription field holds
 * the latest request started. Subclasses supply the model, schedulers, banner and row creation.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.base

import androidx.databinding.Bindable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.itemlist.ItemListViewModel
import uk.co.zalmeto.app.itemlist.ListItem
import uk.co.zalmeto.app.itemlist.TransactionType
import uk.co.zalmeto.app.itemlist.ViewState
import uk.co.zalmeto.app.utils.isEspressoBuild
import uk.co.zalmeto.app.utils.network.IpAddressResolver
import uk.co.zalmeto.app.vertical.error.ErrorViewModel as ErrorInfo
import uk.co.zalmeto.app.ui.products.results.filter.FilterAndSortConfiguration
import uk.co.zalmeto.app.ui.products.results.filter.FilterSortViewModel
import uk.co.zalmeto.app.vertical.marketplace.results.base.LoadState as StatusBanner
import uk.co.zalmeto.app.vertical.marketplace.results.model.SearchFormValues
import uk.co.zalmeto.corvettesdk.productV2.model.shared.Answer
import uk.co.zalmeto.corvettesdk.productV2.model.shared.Filter
import uk.co.zalmeto.corvettesdk.productV2.model.shared.Product
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductProvider
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductResponse
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductSearchRequest
import uk.co.zalmeto.corvettesdk.productV2.model.shared.RequestContext
import uk.co.zalmeto.corvettesdk.productV2.model.shared.SortKey

/**
 * The type parameters tie the product type, its provider and the extra result data to the model,
 * so every ResultsState and ProductResponse coming back from M carries the same P.
 */
abstract class MarketplaceResultsPresenter<P : Product, S : ProductProvider<P>, E, M : MarketplaceResultsModel<P, S, E>> : ItemListViewModel() {

    @get:Bindable
    var isRefreshing = false
        private set
    @get:Bindable
    var statusBanner: StatusBanner? = null
        private set
    @get:Bindable
    var pageError: ErrorInfo? = null
        private set
    @get:Bindable
    var hasPageError = false
        private set
    /**
     * The filter and sort the shown rows were loaded with. It stays null until a HasProducts
     * response arrives and is passed to model.search on each initial load.
     */
    var filterSortState: MarketplaceResultsModel.FilterAndSortKey? = null
        private set
    @get:Bindable
    var listener: LayoutWithViewModel? = null
        private set
    private var filterAndSortInfoCallback: (() -> Unit)? = null
    /**
     * The initial HasProducts state. Later pages and reloads reuse its state and filterCounts, and
     * reloadWithSort does nothing while this is null.
     */
    protected var currentResponse: MarketplaceResultsModel.ResultsState.HasProducts<P, E>? = null
        private set
    /**
     * The most recent page response. Its metadata.hasMore and serviceState decide whether a next
     * page is fetched and where it continues from.
     */
    private var lastResponse: ProductResponse<P>? = null
    abstract val model: M
    abstract val sectionIndex: Int
    abstract val clientId: String

    open val requestId: String?
        get() = null

    abstract val mainScheduler: Scheduler
    abstract val subscribeScheduler: Scheduler

    /**
     * Set only by bindFormValues while Idle; buildSearchRequest reads it, so retry before the
     * first bind throws UninitializedPropertyAccessException.
     */
    lateinit var formValues: SearchFormValues
    private var pageLoadedCallback: ((SectionInfo) -> Unit)? = null
    private var resultsReadyCallback: (() -> Unit)? = null
    var helpSubjectCallback: ((InfoSection) -> Unit)? = null
        private set
    /**
     * Cached after the first successful fetch, so later initial loads skip model.loadingTexts.
     */
    private var loadingTexts: MarketplaceResultsModel.LoadingTexts? = null

    /**
     * Returning to Idle with no response state lets the next bindFormValues start a fresh initial
     * load.
     */
    override fun load() {
        state = ViewState.Idle
        currentResponse = null
        lastResponse = null
        filterSortState = null
    }

    /**
     * Info clicks go to filterAndSortInfoCallback and configuration changes go to
     * filterAndSortConfigurationChangesListener.
     */
    val filterAndSortController = FilterSortViewModel({ filterAndSortOnInfoClick() }, this::filterAndSortConfigurationChangesListener)

    open val defaultError = ErrorInfo("Something went wrong", "We were unable to complete this operation") { retry() }

    protected val products = mutableListOf<P>()
    /**
     * Layout id paired with its row, kept in step with what enqueueBoundItemsUpdate last received,
     * so ranges computed from its indices match the list. The last entry may be the page loader.
     */
    private val pageItems = mutableListOf<Pair<Int, ListItem>>()
    /**
     * Nothing allows a next-page fetch, Loading means one is in flight, Failed means the last one
     * errored. retryIfState only fetches when the expected value matches.
     */
    private var loadState = LoadState.Nothing

    private var subscription: Disposable? = null

    /**
     * The import of the other LoadState is aliased to StatusBanner, so LoadState inside this class
     * names this nested enum.
     */
    private enum class LoadState {
        Nothing,
        Loading,
        Failed
    }

    fun setRefreshing(refreshing: Boolean) {
        isRefreshing = refreshing
        // Numeric arguments are the generated data-binding property ids
        notifyPropertyChanged(59)
    }

    fun setFilterAndSortInfoCallback(callback: (() -> Unit)?) {
        this.filterAndSortInfoCallback = callback
    }

    /**
     * Keeps hasPageError in step with pageError and notifies both bound properties.
     */
    fun setPageError(error: ErrorInfo?) {
        pageError = error
        hasPageError = error != null

        notifyPropertyChanged(63)
        notifyPropertyChanged(43)
    }

    fun setPageLoadedCallback(callback: ((SectionInfo) -> Unit)?) {
        this.pageLoadedCallback = callback
    }

    /**
     * Idle stores the values and starts loading; Loaded re-pushes the current rows without
     * refetching. While Loading or Failed the call does nothing and the new values are not stored.
     */
    fun bindFormValues(formValues: SearchFormValues) {
        if (state == ViewState.Idle) {
            this.formValues = formValues
            startInitialLoad()
        } else if (state == ViewState.Loaded) {
            enqueueBoundItemsUpdate(pageItems)
        }
    }

    /**
     * Resetting loadState to Nothing lets retryNextPage fetch again after a cancelled page
     * request.
     */
    fun cancelLoading() {
        subscription?.dispose()
        loadState = LoadState.Nothing
        setStatusBanner(null)
    }

    /**
     * Any request in flight is disposed first; when the filter or sort key is null nothing is
     * restarted.
     */
    fun filterAndSortConfigurationChangesListener(updatedConfig: FilterAndSortConfiguration) {
        subscription?.dispose()

        val filter = updatedConfig.filter
        val sort = updatedConfig.sortKey

        if (filter != null && sort != null) {
            reloadWithSort(filter, sort)
        }
    }

    fun setListener(listener: LayoutWithViewModel?) {
        this.listener = listener
        notifyPropertyChanged(51)
    }

    fun setResultsReadyCallback(callback: (() -> Unit)?) {
        resultsReadyCallback = callback
    }

    fun setHelpSubjectCallback(callback: ((InfoSection) -> Unit)?) {
        helpSubjectCallback = callback
    }

    fun notifyHelpSubject(helpSubjectType: InfoSection) {
        helpSubjectCallback?.invoke(helpSubjectType)
    }

    /**
     * The initial load restarts in every state, reusing the form values already bound.
     */
    fun retry() {
        cancelLoading()
        if (state == ViewState.Idle) {
            // The result of this check is not used; the initial load restarts either way
        }
        startInitialLoad()
    }

    /**
     * Only acts when no page fetch is in flight and the last one did not fail; the loader row's
     * own action retries the Failed case.
     */
    fun retryNextPage() {
        retryIfState(LoadState.Nothing)
    }

    fun setStatusBanner(banner: StatusBanner?) {
        statusBanner = banner
        notifyPropertyChanged(40)
    }

    protected fun addSubscription(disposable: Disposable) {
    }

    private fun clearResults() {
        enqueueBoundItemsUpdate(emptyList())
        products.clear()
    }

    abstract fun onFailedResponse(response: MarketplaceResultsModel.ResultsState.Empty<P, E>)

    abstract fun resetState()

    /**
     * Only updates when the last row is a page-loader view model; otherwise it does nothing.
     */
    private fun updateLoadingStatus(status: MarketplaceResultsViewModel.LoadState) {
        (pageItems
                .lastOrNull()
                ?.second as? MarketplaceResultsViewModel)
                ?.state2
                ?.set(status)
    }

    abstract fun createResultItems(data: List<P>, response: MarketplaceResultsModel.ResultsState.HasProducts<P, E>, filterSortState: MarketplaceResultsModel.FilterAndSortKey, previousLastProduct: P?, hasNextPage: Boolean): List<Pair<Int, ListItem>>

    abstract fun onResponseReceived(response: MarketplaceResultsModel.ResultsState<P, E>)

    abstract fun applyFilterAndSort(current: MarketplaceResultsModel.FilterAndSortKey?, updatedFilterSort: MarketplaceResultsModel.FilterAndSortKey)

    abstract fun createStatusBanner(loadingTexts: MarketplaceResultsModel.LoadingTexts?): StatusBanner?

    private fun createPageLoadItem() = R.layout.view_marketplace_page_load to MarketplaceResultsViewModel { retryIfState(LoadState.Failed) }

    /**
     * With cached texts the search starts at once. Otherwise the texts are fetched first, and on
     * failure the search still runs with null texts, so a texts error never blocks results.
     */
    private fun startInitialLoad() {
        state = ViewState.Loading
        loadingTexts?.run {
            loadInitialResponse()
        } ?: run {
            subscription = model
                    .loadingTexts
                    .subscribeOn(subscribeScheduler)
                    .observeOn(mainScheduler)
                    .subscribe({
                        loadingTexts = it
                        loadInitialResponse()
                    }, {
                        timber.log.Timber.e(it, "Failed to fetch loading texts")
                        loadingTexts = null
                        loadInitialResponse()
                    })
        }
    }

    private fun loadInitialResponse() {
        // The banner is skipped in Espresso builds.
        if (!isEspressoBuild()) setStatusBanner(createStatusBanner(loadingTexts))
        subscription = model
                .search(buildSearchRequest(), filterSortState)
                .subscribeOn(subscribeScheduler)
                .observeOn(mainScheduler)
                .subscribe({
                    didGetInitialResponse(it)
                }, {
                    didFailToGetInitialResponse(it)
                })
    }

    /**
     * Each form entry becomes one Answer, so values holding "age" to "30" give a single
     * Answer("age", "30"). requestId is null unless a subclass overrides it.
     */
    private fun buildSearchRequest(): ProductSearchRequest {
        val schemaVersion = formValues.schemaVersion
        val formVersion = formValues.formVersion
        val vertical = formValues.vertical
        val answers = formValues.values.map { (key, value) ->
            Answer(key, value)
        }

        val context = RequestContext(clientId, IpAddressResolver.getLocalIpAddress(false))

        return ProductSearchRequest(
                schemaVersion,
                formVersion,
                vertical,
                answers,
                context,
                requestId
        )
    }

    /**
     *   Called after failure to get initial response.
     */
    private fun didFailToGetInitialResponse(e: Throwable) {
        timber.log.Timber.e(e, "Failed to get initial response")
        // Only the view state changes here; no page error or banner is set.
        state = ViewState.Failed
    }

    /**
     * Marking Failed lets a click on the loader row, which calls retryIfState(Failed), fetch the
     * page again.
     */
    private fun didFailToLoadNextPage(e: Throwable) {
        timber.log.Timber.e(e, "Failed to load next page")
        loadState = LoadState.Failed
        updateLoadingStatus(MarketplaceResultsViewModel.LoadState.FAILED)
    }

    private fun didGetInitialResponse(response: MarketplaceResultsModel.ResultsState<P, E>) {
        // The subclass sees every response before the branch on its type.
        onResponseReceived(response)

        when (response) {
            is MarketplaceResultsModel.ResultsState.HasProducts -> {
                handleInitialResponse(response)
            }
            is MarketplaceResultsModel.ResultsState.Empty -> {
                handleFailedResponse(response)
            }
        }
    }

    private fun handleInitialResponse(response: MarketplaceResultsModel.ResultsState.HasProducts<P, E>) {
        setStatusBanner(null)

        currentResponse = response
        lastResponse = response.initialResponse

        filterSortState = response.initialFilterAndSortKey

        // Each filter's count is written from filterCounts, with 0 where a filter has no entry.
        response.state.filtersAndSortKeys.entries.forEach { (filter, _) ->
            filter.count = response.filterCounts[filter] ?: 0
        }

        filterAndSortController.setFilterAndSortKeys(response.state.filtersAndSortKeys, response.initialFilterAndSortKey.filter)
        products.clear()
        products.addAll(response.initialResponse.data)

        val info = response.initialFilterAndSortKey.filter
        // previousLastProduct is null because this is the first page.
        val items = createResultItems(response.initialResponse.data, response, response.initialFilterAndSortKey, null, response.initialResponse.metadata.hasMore).toMutableList()
        // The section count is that of the active filter, or 0 when filterCounts has none for it.
        val sectionInfo = SectionInfo(sectionIndex, response.initialResponse.serviceState.pageSize, response.filterCounts[info] ?: 0)

        if (response.initialResponse.metadata.hasMore) {
            items += createPageLoadItem()
        }

        enqueueBoundItemsUpdate(items.toList())
        pageItems.clear()
        pageItems.addAll(items)

        state = ViewState.Loaded

        // The results-ready callback runs before the page-loaded callback, both after state
        // becomes Loaded.
        resultsReadyCallback?.let { callback ->
            callback.invoke()
        }

        pageLoadedCallback?.let { callback ->
            callback.invoke(sectionInfo)
        }
    }

    private fun handleFailedResponse(response: MarketplaceResultsModel.ResultsState.Empty<P, E>) {
        onFailedResponse(response)
    }

    /**
     * Example: 11 rows with the loader at index 10. Removing it sends range 10..10 and leaves 10
     * rows; 5 new rows send 10 until 15, and with hasMore a new loader goes in at 15..15.
     */
    private fun didLoadNextPage(response: ProductResponse<P>) {
        lastResponse = response
        // The loader is removed first so the new rows follow the last product instead of sitting
        // below the loader.
        if (pageItems.lastOrNull()?.second is MarketplaceResultsViewModel) {
            val removedRange = pageItems.lastIndex..pageItems.lastIndex
            pageItems.removeAt(pageItems.lastIndex)
            enqueueBoundItemsUpdate(pageItems.toList(), TransactionType.REMOVE, removedRange)
        }
        loadState = LoadState.Nothing
        val previousLastProduct = products.lastOrNull()
        products += response.data
        // If either currentResponse or filterSortState is null, products still grow but no rows
        // are added.
        currentResponse?.let { current ->
            filterSortState?.let { filterSort ->
                val itemsAdded = createResultItems(response.data, current, filterSort, previousLastProduct, response.metadata.hasMore)
                pageItems.addAll(itemsAdded)
                enqueueBoundItemsUpdate(pageItems.toList(), TransactionType.INSERT, (pageItems.size - itemsAdded.size) until pageItems.size)
            }
        }
        if (response.metadata.hasMore) {
            val loadingViewIndex = pageItems.size
            pageItems += createPageLoadItem()
            // The range covers only the inserted loader; with 10 rows before the append the range
            // is 10..10.
            enqueueBoundItemsUpdate(pageItems.toList(), TransactionType.INSERT, loadingViewIndex..loadingViewIndex)
        }
    }

    /**
     * Shows the refresh indicator, empties rows and products, lets the subclass apply the old and
     * new keys, then fetches the first page for the new combination from the stored state.
     */
    private fun reloadWithSort(filter: Filter, sortKey: SortKey) {
        val response = currentResponse ?: return

        subscription?.dispose()

        loadState = LoadState.Nothing

        setRefreshing(true)

        clearResults()

        applyFilterAndSort(filterSortState, MarketplaceResultsModel.FilterAndSortKey(filter, sortKey))

        subscription = model.fetchPage(response.state, filter, sortKey)
                .subscribeOn(subscribeScheduler)
                .observeOn(mainScheduler)
                .subscribe({ newInitialPageLoaded(it) },
                        { onNewInitialPageFailed(it, filter, sortKey) })
    }

    private fun newInitialPageLoaded(response: ProductResponse<P>) {
        setRefreshing(false)
        lastResponse = response

        // The active filter and sort are taken from the response's serviceState, not from the
        // values requested.
        val updatedFilterAndSort = MarketplaceResultsModel.FilterAndSortKey(response.serviceState.filter, response.serviceState.sortKey)
        filterSortState = updatedFilterAndSort

        // clearResults emptied products, so after this it holds only the new first page.
        products += response.data
        pageItems.clear()

        currentResponse?.let { state ->
            val items = createResultItems(response.data, state, updatedFilterAndSort, null, response.metadata.hasMore).toMutableList()
            val filter = response.serviceState.filter
            val sectionInfo = SectionInfo(sectionIndex, response.serviceState.pageSize, state.filterCounts[filter]
                    ?: 0)

            if (response.metadata.hasMore) {
                items += createPageLoadItem()
            }

            pageItems.addAll(items)
            // A full replace with no range, since every earlier row was cleared.
            enqueueBoundItemsUpdate(items.toList())

            pageLoadedCallback?.invoke(sectionInfo)
        }
        state = ViewState.Loaded
    }

    private fun onNewInitialPageFailed(e: Throwable, filter: Filter, sortKey: SortKey) {
        timber.log.Timber.e(e, "Failed to load new initial page")

        // The error's action clears the page error and repeats the same filter and sort.
        setPageError(ErrorInfo("Error", "Failed to load - please try again") {
            setPageError(null)
            reloadWithSort(filter, sortKey)
        })
        setRefreshing(false)
    }

    /**
     * Continues from the given page's serviceState, with the loader row showing its loading state.
     */
    private fun loadNextPage(response: ProductResponse<P>) {
        loadState = LoadState.Loading
        updateLoadingStatus(MarketplaceResultsViewModel.LoadState.LOADING)
        subscription = model.loadProducts(response.serviceState)
                .subscribeOn(subscribeScheduler)
                .observeOn(mainScheduler)
                .subscribe({ didLoadNextPage(it) }, { didFailToLoadNextPage(it) })
    }

    /**
     * Needs a last response that has more pages and a loadState equal to the one given. While
     * Loading, calls with Nothing or Failed are both ignored, so a page is never requested twice
     * at once.
     */
    private fun retryIfState(state: LoadState) {
        val response = lastResponse ?: return
        if (response.metadata.hasMore && loadState == state) {
            loadNextPage(response)
        }
    }

    /**
     * Does nothing when no callback is set.
     */
    private fun filterAndSortOnInfoClick() {
        filterAndSortInfoCallback?.invoke()
    }
}
