/*
 * A page's search records, with the message shown when there are none.
 */
package uk.co.zalmeto.app.vertical.creditreport.recentsearches.model

data class PageItems (
    var records: List<PageItem> = emptyList(),
    var noItemsMessage: String = ""
)
