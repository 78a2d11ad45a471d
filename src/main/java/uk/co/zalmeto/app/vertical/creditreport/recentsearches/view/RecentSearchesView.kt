/*
 * Contract that the presenter uses to push search pages, move to a tab, or report that there are
 * no searches.
 */
package uk.co.zalmeto.app.vertical.creditreport.recentsearches.view

import uk.co.zalmeto.app.utils.base.view.View2
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.model.PageViewModel

interface RecentSearchesView : View2 {

    fun showSearches(searches: List<PageViewModel>)

    fun selectTab(index: Int)

    fun showNoSearches()

}
