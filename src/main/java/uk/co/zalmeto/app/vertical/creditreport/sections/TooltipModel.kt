/*
 * Holds a tooltip's title and body text as a plain value.
 */
package uk.co.zalmeto.app.vertical.creditreport.sections

data class TooltipModel(
    val title: String,
    val text: String
)
