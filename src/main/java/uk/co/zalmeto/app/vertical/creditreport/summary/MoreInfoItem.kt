/*
 * Holds one summary row's title, plain text, clickability and click callback.
 */
package uk.co.zalmeto.app.vertical.creditreport.summary

data class MoreInfoItem(
    val title: String,
    val text: String,
    val clickable: Boolean,
    val itemClickHandler: () -> Unit
)
