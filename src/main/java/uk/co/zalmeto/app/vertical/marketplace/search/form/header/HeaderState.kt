/*
 * The three display states a header tab can take.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.header

enum class HeaderState {
    COMPLETED,
    SELECTED,
    UNSELECTED
}
