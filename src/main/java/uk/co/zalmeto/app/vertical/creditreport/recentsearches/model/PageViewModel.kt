package uk.co.zalmeto.app.vertical.creditreport.recentsearches.model

/**
 * ViewModel containing data for a page within the recent searches view
 */
data class PageViewModel(
    var pageType: PageType,
    var header: PageHeader,
    var typeLabel: String,
    var searches: PageItems
)
