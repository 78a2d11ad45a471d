/*
 * Tracks paging, filter and sort position for one product result set, along with the search
 * response's metadata and extras. The link-based constructor begins with zero positions and empty
 * filter and sort placeholders. It then reads start, count, filter and sortKey from the first
 * link's query string, and per-filter counts from every link.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import java.net.URI

class ProductServiceState(
    startPos: Int,
    count: Int,
    val resultSetId: String,
    filter: Filter,
    sortKey: SortKey,
    val filtersAndSortKeys: HashMap<Filter, List<SortKey>>,
    val metadata: Metadata,
    val cardsExtras: ProductExtras?,
    val loansExtras: ProductExtras?
) {
    var startPos: Int = startPos
        private set
    /**
     * Kept private; pageSize exposes the same value, since both are set together at construction
     * and again after query parsing.
     */
    private var count: Int = count
    var filter: Filter = filter
        private set
    var sortKey: SortKey = sortKey
        private set
    var pageSize: Int = count
        private set

    private val filterCounts = hashMapOf<Filter, Int>()

    constructor(startPos: Int,
                count: Int,
                resultSetId: String,
                filter: Filter,
                sortKey: SortKey,
                filtersAndSortKeys: HashMap<Filter, List<SortKey>>,
                existingServiceState: ProductServiceState) :
        this(startPos,
            count,
            resultSetId,
            filter,
            sortKey,
            filtersAndSortKeys,
            existingServiceState.metadata,
            existingServiceState.cardsExtras,
            existingServiceState.loansExtras)

    constructor(
        links: List<HateoasLink>,
        filtersAndSortKeys: HashMap<Filter, List<SortKey>>,
        metadata: Metadata,
        cardsExtras: ProductExtras?,
        loansExtras: ProductExtras?
    ) : this(0, 0, links.getResultId(), Filter("", ""), SortKey("", ""), filtersAndSortKeys,
        metadata,
        cardsExtras,
        loansExtras
    ) {
        // Only the first link's query supplies parameters; an empty list has already thrown in
        // getResultId.
        with(URI(links[0].href)) {
            applyQueryParams(parseQueryParams(this.query), filtersAndSortKeys)
            populateFilterCounts(links)
        }
    }

    private fun populateFilterCounts(links: List<HateoasLink>) {
        links.forEach {
            // The filter name comes from extractPart on the link's rel; links without a count add
            // no entry.
            Filter(extractPart(it.rel), "").also { filter ->
                it.count?.let { count -> filterCounts[filter] = count }
            }
        }
    }

    private fun applyQueryParams(queryParams: HashMap<String, String>,
                                 filtersAndSortKeys: HashMap<Filter, List<SortKey>>) {
        // All four parameters must be present, or this throws; toInt() throws
        // NumberFormatException for a non-numeric start or count.
        if (queryParams["start"] != null &&
            queryParams["count"] != null &&
            queryParams["sortKey"] != null &&
            queryParams["filter"] != null) {
            startPos = queryParams["start"]?.toInt() ?: 0
            count = queryParams["count"]?.toInt() ?: 0
            val queryFilterValue = queryParams["filter"] ?: ""

            // If no known filter matches, filter and sortKey keep their empty placeholders.
            filtersAndSortKeys.keys.find { it.internalName == extractFilterValue(queryFilterValue)}?.let { defaultFilter ->
                filter = defaultFilter
                // Only sort keys listed for the matched filter are accepted, so a sortKey valid
                // for another filter is ignored.
                filtersAndSortKeys[defaultFilter]?.find { it.internalName == queryParams["sortKey"] }
                    ?.let {
                        sortKey = it
                    }
            }
            pageSize = count
        } else
            throw IllegalArgumentException("URL must have query parameters start, count, sortKey and filter")
    }

    /**
     * Filters with no recorded count give 0.
     */
    fun getFilterCount(filter: Filter): Int {
        return filterCounts[filter] ?: 0
    }

    override fun toString(): String {
        return "ProductServiceState(startPos=$startPos, count=$count, resultSetId='$resultSetId', " +
                "filter='$filter', sortKey='$sortKey', filtersAndSortKeys=$filtersAndSortKeys, " +
                "pageSize=$pageSize, filterCounts=$filterCounts)"
    }
}
