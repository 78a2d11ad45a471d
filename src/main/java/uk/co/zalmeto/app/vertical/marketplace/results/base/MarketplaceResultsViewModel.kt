/*
 * List item holding a results load state, initially LOADING, and a reload action that forwards to
 * the given callback (a no-op by default). Each instance takes a new generated id.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.base

import androidx.databinding.ObservableField
import uk.co.zalmeto.app.itemlist.ListItem
import uk.co.zalmeto.app.utils.UniqueIdGenerator

class MarketplaceResultsViewModel(
    private val onReloadClick: () -> Unit = {}
) : ListItem(UniqueIdGenerator.nextId()) {
    val state2 = ObservableField(LoadState.LOADING)

    fun reload() {
        onReloadClick()
    }

    enum class LoadState {
        LOADING,
        FAILED,
        COMPLETED
    }
}
