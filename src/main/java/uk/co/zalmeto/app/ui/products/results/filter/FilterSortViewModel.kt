/*
 * Keeps the filter tabs, sort options and title in step, and reports each user choice as a
 * FilterAndSortConfiguration. setFilterAndSortKeys must run first. It stores the
 * filter-to-sort-keys map, builds filterList and the current filter's sortList, and sets the
 * title, without calling the change listener. After that, a filter pick resets the sort to that
 * filter's first key, and a sort pick keeps the current filter. Both kinds of pick send the
 * combined configuration to the listener, which sees it before it is stored.
 */
package uk.co.zalmeto.app.ui.products.results.filter

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import uk.co.zalmeto.corvettesdk.productV2.model.shared.Filter
import uk.co.zalmeto.corvettesdk.productV2.model.shared.SortKey

class FilterSortViewModel(
        val infoClickListener: () -> Unit,
        private val configChangeListener: (FilterAndSortConfiguration) -> Unit
) : BaseObservable() {
    private var configuration = FilterAndSortConfiguration()

    private var filterAndSortKeys=HashMap<Filter, List<SortKey>>()
    private var selectedFilterIndex = 0
    private var selectedFilter: Filter? = null
    private var selectedSort: SortKey? = null
    var filterList: SelectableListViewModel<Filter> = SelectableListViewModel(emptyList(), 0) {}
        set(value) {
            field = value
            notifyPropertyChanged(38) // filterList binding id
        }

    private fun setFilterIndex(index: Int) {
        // indexOf returns -1 for a filter missing from the map, which is clamped to the first tab.
        selectedFilterIndex = if (index < 0) 0 else index
    }

    var sortList: SelectableListViewModel<SortKey> = SelectableListViewModel(emptyList(), 0) {}
        set(value) {
            field = value
            notifyPropertyChanged(88) // sortList binding id
        }

    @get:Bindable
    var title: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(92) // title binding id
            }
        }

    private fun bindSortKeys(filter: Filter) {
        filterAndSortKeys[filter]?.let { sortKeys ->
            sortList = SelectableListViewModel(sortKeys, 0, ::sortItemSelectedByUser).also {
                selectedSort = sortKeys[0]
            }
        }
    }

    private fun updateTitle(filter: Filter) {
        title = "${filter.displayName} results"
    }

    private fun filterItemSelectedByUser(filter: Filter) {
        // Rebinding sort keys first makes selectedSort the new filter's first key before it is
        // copied into the configuration.
        bindSortKeys(filter)
        updateTitle(filter)
        updateConfiguration(configuration.copy(filter = filter, sortKey = selectedSort))
        selectedFilter = filter
        // Mutating selectedIndex records the pick without replacing filterList, so no binding
        // notification is sent.
        filterList.selectedIndex = filterList.items.indexOf(filter)
    }

    private fun updateConfiguration(config: FilterAndSortConfiguration) {
        configChangeListener(config)
        configuration = config
    }

    private fun sortItemSelectedByUser(key: SortKey) {
        updateConfiguration(configuration.copy(filter = selectedFilter, sortKey = key))
        selectedSort = key
    }

    fun setFilterAndSortKeys(filterAndSortKeys: HashMap<Filter, List<SortKey>>, currentFilter: Filter){
        this.filterAndSortKeys = filterAndSortKeys

        selectedFilter = currentFilter
        setFilterIndex(filterAndSortKeys.keys.indexOf(currentFilter))

        // Tab order follows the HashMap's iteration order, which need not match the order the
        // caller inserted filters.
        val filterList = this.filterAndSortKeys.keys.toList()
        this.filterList = SelectableListViewModel(filterList, selectedFilterIndex, ::filterItemSelectedByUser)
        bindSortKeys(currentFilter)
        updateTitle(currentFilter)
    }
}
