/*
 * Base presenter that fetches a credit report, lets each subclass turn it into display sections,
 * and tracks progress in a bindable load state. load() runs the subclass's onLoadStarted hook,
 * fetches on the I/O scheduler, builds sections before switching to the UI scheduler, then stores
 * the result and pushes it to the view, or reports an error. Every view call is wrapped in a small
 * CallbackAction subclass and handed to the view state through notifyView. dispose() cancels the
 * current fetch.
 */
package uk.co.zalmeto.app.vertical.creditreport.sections

import androidx.databinding.ObservableField
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import uk.co.zalmeto.app.utils.WeakCallback
import uk.co.zalmeto.app.utils.base.view.BasePresenter
import uk.co.zalmeto.app.vertical.creditreport.CreditReportSource
import uk.co.zalmeto.corvettesdk.report.model.CreditReport

abstract class ReportSectionPresenter<V : ReportSectionView>(
    private val reportModel: CreditReportSource,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BasePresenter<V>() {
    private var subscription: Disposable? = null

    /**
     * Starts as LOADING and becomes LOADED or ERRORED when a load finishes; getLoadState returns
     * the field itself so bound observers see each change.
     */
    private val loadState: ObservableField<LoadState> =
        ObservableField(LoadState.LOADING)
    private var sections: List<Section> = emptyList()

    /**
     * An object because showing an error needs no data, so one instance serves every failure.
     */
    private object DisplayErrorAction : CallbackAction<ReportSectionView>(ReportSectionView::displayError)

    /**
     * Each action captures its argument in the lambda, so notifyListener receives a self-contained
     * view call.
     */
    private class ShowDetailAction(private val model: TooltipModel) :
        CallbackAction<ReportSectionView>({
        it.showDetail(model)
    })

    private class SectionsLoadedAction(private val sections: List<Section>) :
        CallbackAction<ReportSectionView>({
        it.showSections(sections)
    })

    private class ExpandSectionAction(private val section: CollapsibleSection) :
        CallbackAction<ReportSectionView>({ it.expandSection(section) })

    private class CollapseSectionAction(private val section: CollapsibleSection) :
        CallbackAction<ReportSectionView>({ it.collapseSection(section) })

    /**
     * The actions are typed on ReportSectionView, which every V extends.
     */
    @Suppress("UNCHECKED_CAST")
    private fun notifyView(action: CallbackAction<ReportSectionView>) =
        (viewState as WeakCallback<ReportSectionView>).notifyListener(action)

    abstract fun onSectionExpanded(section: CollapsibleSection)
    abstract fun onSectionCollapsed(section: CollapsibleSection)

    abstract fun refreshView(): Unit
    abstract fun buildSections(report: CreditReport): List<Section>
    abstract fun hasContent(): Boolean

    abstract fun onLoadStarted(): Unit

    protected fun showDetail(model: TooltipModel) {
        notifyView(ShowDetailAction(model))
    }

    private fun didGetSections(sections: List<Section>) {
        loadState.set(LoadState.LOADED)
        this.sections = sections
        notifyView(SectionsLoadedAction(sections))
    }

    fun getSections() = sections

    fun getLoadState() = loadState

    private fun didFail(error: Throwable) {
        loadState.set(LoadState.ERRORED)
        notifyView(DisplayErrorAction)
    }

    /**
     * The view is told first, and only then does the subclass hook run, for both expanding and
     * collapsing.
     */
    protected fun setSectionExpanded(expanded: Boolean, section: CollapsibleSection) {
        if (expanded) {
            notifyView(ExpandSectionAction(section))
            onSectionExpanded(section)
        } else {
            notifyView(CollapseSectionAction(section))
            onSectionCollapsed(section)
        }
    }

    fun load() {
        onLoadStarted()

        // buildSections sits upstream of observeOn, so it runs before the hop to uiScheduler,
        // while both result handlers run on uiScheduler; the Disposable is kept for dispose().
        subscription = reportModel
            .fetchReport()
            .subscribeOn(ioScheduler)
            .flatMap { Single.just(buildSections(it)) }
            .observeOn(uiScheduler)
            .subscribe(FunctionConsumer(::didGetSections), FunctionConsumer(::didFail))
    }

    enum class LoadState {
        LOADING,
        LOADED,
        ERRORED
    }

    /**
     * Does nothing if load() was never called, since subscription is still null.
     */
    fun dispose() {
        subscription?.dispose()
    }
}
