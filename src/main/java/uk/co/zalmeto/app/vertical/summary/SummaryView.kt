package uk.co.zalmeto.app.vertical.summary

import uk.co.zalmeto.app.utils.base.view.View2

/**
 * onRetry and refresh are the user-triggered reload entry points.
 */
interface SummaryView : View2 {
    fun render(state: SummaryState)

    fun showEmpty()
    fun showError()
    fun showContent()

    fun onRetry()
    fun refresh()

    /**
     * Called before leaving the tab for a search form.
     */
    fun prepareSearch()
    fun openCardsSearch()
    fun openLoansSearch()

    fun getScreenName(): String
}
