/*
 * Header texts for one page; only the title is fixed.
 */
package uk.co.zalmeto.app.vertical.creditreport.recentsearches.model

data class PageHeader(
    val title: String,
    var keyFigure: String,
    var explanationTitle: String,
    var explanationSubTitle: String
)
