/*
 * Drains a transaction queue into a RecyclerView in arrival order. Each entry replaces the
 * adapter's whole list, then sends the notify call for its type, so only the named range is
 * redrawn. If the adapter is missing or is not an ItemListAdapter, entries are still removed but
 * dropped.
 */
@file:JvmName("TransactionApplier")

package uk.co.zalmeto.app.itemlist

import androidx.recyclerview.widget.RecyclerView
import java.util.Queue

fun applyTransactions(
    recyclerView: RecyclerView,
    itemTransactionQueue: Queue<ItemViewModelTransaction>
) {
    // peek returns null only when the queue is empty, so the loop ends after the last entry.
    while (itemTransactionQueue.peek() != null) {
        val transaction = itemTransactionQueue.remove()

        (recyclerView.adapter as? ItemListAdapter)?.let { adapter ->
            when (transaction.transactionType) {

                TransactionType.INSERT -> adapter.apply {
                    setItems(transaction.items)
                    // A range of 3..5 gives start 3 and count 3.
                    notifyItemRangeInserted(
                        transaction.affectedRange.first,
                        transaction.affectedRange.count()
                    )
                }

                TransactionType.REMOVE -> adapter.apply {
                    setItems(transaction.items)
                    notifyItemRangeRemoved(
                        transaction.affectedRange.first,
                        transaction.affectedRange.count()
                    )
                }

                TransactionType.CHANGED -> adapter.apply {
                    setItems(transaction.items)
                    notifyItemRangeChanged(
                        transaction.affectedRange.first,
                        transaction.affectedRange.count()
                    )
                }

                TransactionType.REFRESH -> adapter.apply {
                    setItems(transaction.items)
                    notifyDataSetChanged()
                    // A refresh also returns the list to its top.
                    recyclerView.scrollToPosition(0)
                }
            }
        }
    }
}
