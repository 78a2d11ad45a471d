/*
 * Kinds of list change, each mapped to one adapter notify call.
 */
package uk.co.zalmeto.app.itemlist

enum class TransactionType {
    INSERT,
    REMOVE,
    CHANGED,
    REFRESH,
}
