/*
 * The three age bands of searches, each with its display label.
 */
package uk.co.zalmeto.app.vertical.creditreport.recentsearches.model

enum class PageType(val label: String) {
    NEW("0-3 Months"), RECENT("3-6 Months"), OLDER("Older searches")
}
