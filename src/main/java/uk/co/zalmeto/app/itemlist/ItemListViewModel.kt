/*
 * Base for list screens that queue list updates as transactions and tell bound observers to drain
 * them; subclasses supply load.
 */
package uk.co.zalmeto.app.itemlist

import java.util.LinkedList
import java.util.Queue

abstract class ItemListViewModel : StatefulViewModel() {

    val pendingTransactions: Queue<ItemViewModelTransaction> = LinkedList()

    /**
     * range defaults to every index of the new list, so 4 items give 0..3.
     */
    fun enqueueBoundItemsUpdate(
        items: List<Pair<Int, ListItem>>,
        transactionType: TransactionType = TransactionType.REFRESH,
        range: IntRange = items.indices
    ) {
        pendingTransactions.add(
            ItemViewModelTransaction(
                items = items,
                transactionType = transactionType,
                affectedRange = range
            )
        )
        // 55: data-binding id of the transaction queue property
        notifyPropertyChanged(55)
    }

    abstract fun load()
}
