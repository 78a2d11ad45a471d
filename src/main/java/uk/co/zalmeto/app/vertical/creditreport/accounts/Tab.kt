/*
 * Holds a tab's title, visibility and click action; createEmpty gives a hidden, untitled tab that
 * does nothing.
 */
package uk.co.zalmeto.app.vertical.creditreport.accounts

data class Tab(
    val title: String,
    val visible: Boolean,
    val clickHandler: () -> Unit
) {

    companion object Factory {
        fun createEmpty(): Tab = Tab("", false, {})
    }
}
