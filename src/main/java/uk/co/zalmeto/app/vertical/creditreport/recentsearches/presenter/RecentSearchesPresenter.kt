/*
 * Drives the recent searches screen. loadRecentSearches fetches the credit report on the io
 * scheduler, builds pages through the model, and delivers the result on the main scheduler to
 * didLoad or didFailToLoad. Those callbacks update observable fields for the view and pass
 * listener actions to viewState. The index-based lookups need a loaded page list first. dispose
 * cancels a pending fetch.
 */
package uk.co.zalmeto.app.vertical.creditreport.recentsearches.presenter

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.WeakCallback
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.base.view.BasePresenter
import uk.co.zalmeto.app.vertical.creditreport.CreditReportSource
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.model.PageHeader
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.model.PageType
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.model.PageViewModel
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.model.RecentSearchesModel
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.view.RecentSearchesView

class RecentSearchesPresenter @Inject constructor(
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val analytics: AnalyticsEvents,
    private val reportModel: CreditReportSource,
    userDataHelper: UserDataHelper,
    private val model: RecentSearchesModel
) : BasePresenter<RecentSearchesView>(), RecentSearchesContract {

    enum class LoadState { LOADING, LOADED, ERRORED }

    private var disposable: Disposable? = null
    /**
     * Starts as LOADING; only the load callbacks move it to LOADED or ERRORED.
     */
    val loadState = ObservableField(LoadState.LOADING)
    private val headerState = ObservableField<PageHeader>()
    val selectedHeader: ObservableField<PageHeader>
        get() = headerState
    val typeLabelState = ObservableField<List<String>>()
    /**
     * Shared by tabs and header selection, and kept across reloads.
     */
    val selectedIndex = ObservableInt(0)
    private var pages: List<PageViewModel> = emptyList()
    private var headers: List<PageHeader> = emptyList()
    private var typeLabels: List<String> = emptyList()

    private fun didFailToLoad(e: Throwable) {
        loadState.set(LoadState.ERRORED)
        viewState.notifyListener(ErrorViewAction)
        timber.log.Timber.tag("CR: Recent Searches").e("Failed to parse report for accounts display, ${e.message}")
    }

    private fun didLoad(pages: List<PageViewModel>) {
        this.pages = pages
        loadState.set(LoadState.LOADED)
        headers = pages.map { it.header }
        // Reuses the current selection. With index 1, the header comes from the second page, so
        // the loaded list must hold more pages than the selected index.
        headerState.set(headers[selectedIndex.get()])
        typeLabels = pages.map { it.typeLabel }
        typeLabelState.set(typeLabels)
        viewState.notifyListener(object : WeakCallback.Listener<RecentSearchesView> {
            override fun onValue(view: RecentSearchesView) {
                view.showSearches(this@RecentSearchesPresenter.pages)
            }
        })
    }

    /**
     * Only reports the label to analytics; no state changes.
     */
    fun onPageTypeSelected(type: PageType) {
        analytics.trackCrrsItemExpanded(type.label)
    }

    /**
     * Changes the index and the view's tab, but leaves the header as it was.
     */
    fun selectPage(index: Int) {
        selectedIndex.set(index)
        viewState.notifyListener(PageSelectedAction(index))
    }

    /**
     * The index must lie within the loaded pages, since both headers and pages are read by it.
     */
    fun selectItem(index: Int) {
        selectedIndex.set(index)
        headerState.set(headers[index])
        analytics.trackRecordsPageSelected(pages[index].pageType.label)
    }

    fun loadRecentSearches() {
        // Cancels any earlier load so that two results cannot overwrite each other's state.
        disposable?.dispose()
        disposable = reportModel.fetchReport()
            .subscribeOn(ioScheduler)
            .retry(1)
            .flatMap { report -> model.buildPages(report) }
            .observeOn(mainScheduler)
            .subscribe(this::didLoad, this::didFailToLoad)
    }

    fun dispose() {
        disposable?.dispose()
    }

    /**
     * Carries the chosen index to the view's selectTab.
     */
    private class PageSelectedAction constructor(private val pageIndex: Int) : WeakCallback.Listener<RecentSearchesView> {

        override fun onValue(view: RecentSearchesView) {
            view.selectTab(pageIndex)
        }
    }

    /**
     * A single shared object, since it holds no state.
     */
    private object ErrorViewAction : WeakCallback.Listener<RecentSearchesView> {

        override fun onValue(view: RecentSearchesView) {
            view.showNoSearches()
        }
    }
}
