/*
 * Carries one list snapshot, the kind of change, and the affected positions.
 */
package uk.co.zalmeto.app.itemlist

data class ItemViewModelTransaction(
    val items: List<Pair<Int, ListItem>>,
    val transactionType: TransactionType = TransactionType.REFRESH,
    val affectedRange: IntRange = IntRange(0, items.size)
)
