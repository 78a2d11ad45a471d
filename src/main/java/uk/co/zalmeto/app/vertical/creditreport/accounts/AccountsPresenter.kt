/*
 * Loads the credit report on an IO scheduler, turns it into account sections and publishes the
 * result through observable fields that a bound layout can read, plus view callbacks. load()
 * disposes any earlier subscription before starting a new one, retries a failed fetch once, and
 * delivers the result on the UI scheduler to didLoad or didFailToLoad. selectAccount keeps
 * selectedTab and selectedAccount in step with the headers stored by the last load. External link
 * requests and dialog results are tracked in analytics and forwarded to a separate
 * ExternalLinkPresenter, which is attached and detached along with this presenter.
 */
package uk.co.zalmeto.app.vertical.creditreport.accounts

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.base.view.BasePresenter
import uk.co.zalmeto.app.utils.externallink.ExternalLinkBehaviour
import uk.co.zalmeto.app.utils.externallink.ExternalLinkListener
import uk.co.zalmeto.app.utils.externallink.ExternalLinkPresenter
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView
import uk.co.zalmeto.app.vertical.creditreport.CreditReportSource
import uk.co.zalmeto.app.vertical.creditreport.accounts.view.AccountsView
import uk.co.zalmeto.app.vertical.creditreport.accountsummary.Account as AccountSection
import uk.co.zalmeto.app.vertical.creditreport.accountsummary.AccountSummaryBuilder
import uk.co.zalmeto.app.vertical.creditreport.accountsummary.AccountTypeHeader
import uk.co.zalmeto.app.vertical.creditreport.helpers.isFraudReport

class AccountsPresenter @Inject constructor(
    private val uiScheduler: Scheduler,
    private val analytics: AnalyticsEvents,
    private val ioScheduler: Scheduler,
    private val userDataHelper: UserDataHelper,
    private val reportModel: CreditReportSource,
    private val externalLinkPresenter: ExternalLinkPresenter<ExternalLinkView>,
    private val reportToAccountsDisplay: AccountSummaryBuilder
) : BasePresenter<AccountsView>(),
    AccountsSection,
    ExternalLinkListener {

    /**
     * Handle for the current load; load() disposes it before starting a new fetch, and cancel()
     * disposes it too.
     */
    private var subscription: Disposable? = null
    val state = ObservableField<LoadState>(LoadState.LOADING)
    val selectedAccount = ObservableField<AccountTypeHeader>()
    /**
     * There are always three slots; until a load fills them, each is hidden and has an empty
     * title.
     */
    val tabs = ObservableField(listOf(Tab.Factory.createEmpty(), Tab.Factory.createEmpty(), Tab.Factory.createEmpty()))
    val selectedTab = ObservableInt(0)

    /**
     * Headers from the last successful load, indexed the same way as the tabs; selectAccount reads
     * from this list.
     */
    private var accounts = listOf<AccountTypeHeader>()
    private val hasFraudReportEnabled = userDataHelper.capabilities.isFraudReport

    override fun attach(view: AccountsView?) {
        super.attach(view)
        (view as? ExternalLinkView)?.let { externalLinkPresenter.attach(it) }
    }

    override fun onLinkConfirmed(link: String, behaviour: ExternalLinkBehaviour) {
        analytics.trackViewOnlineDialog(AnalyticsEvents.ContinueCancel.CONTINUE)
        externalLinkPresenter.onLinkConfirmed(link, behaviour)
    }

    override fun detach() {
        super.detach()
        externalLinkPresenter.detach()
    }

    override fun onLinkCancelled(link: String?) {
        analytics.trackViewOnlineDialog(AnalyticsEvents.ContinueCancel.CANCEL)
        externalLinkPresenter.onLinkCancelled(link)
    }

    private fun didFailToLoad(e: Throwable) {
        state.set(LoadState.ERRORED)
        viewState.notifyListener {
            it.showLoading()
        }
        Timber.tag("Credit Report Accounts").e("Failed to parse report for accounts display, ${e.message}")
    }

    private fun didLoad(accountSections: List<AccountSection>) {
        state.set(LoadState.LOADED)
        accounts = accountSections.map { it.header }
        // Keeps the previously selected index across reloads, so the load must return more
        // sections than that index.
        selectedAccount.set(accounts[selectedTab.get()])

        val tabLabels = accountSections.map { it.typeLabel }
        // Fills the three slots by position: with two sections, slots 0 and 1 become visible tabs
        // and slot 2 stays empty.
        tabs.set((0..2).map {
            val label = tabLabels.getOrNull(it)
            // `it` here is the map index, so clicking the tab selects that slot position.
            if (label != null) Tab(label, true, { setSelectedTab(it) })
            else Tab.Factory.createEmpty()
        })

        viewState.notifyListener {
            it.showAccountGroups(accountSections)
        }
    }

    private fun setSelectedTab(index: Int) {
        selectedTab.set(index)
        viewState.notifyListener {
            it.showTab(index)
        }
    }

    fun resetView() {
        viewState.notifyListener {
            it.showContent()
        }
    }

    fun openReport() {
        viewState.notifyListener {
            analytics.trackCrViewOnline("credit_report")
            externalLinkPresenter.requestOpen("https://ins.reportapp.example/report", ExternalLinkBehaviour(true, false, null), this@AccountsPresenter)
        }
    }

    fun selectAccount(index: Int){
        selectedTab.set(index)
        // The index must fall within the headers from the last load.
        selectedAccount.set(accounts[index])
        analytics.trackAccountPageSelected(accounts[index].title)
    }

    fun load() {
        subscription?.dispose()
        // A reload after success stays LOADED, so content already shown is not swapped for a
        // loading state.
        if (state.get() != LoadState.LOADED) {
            state.set(LoadState.LOADING)
        }
        // retry(1) subscribes once more on error, so the fetch is tried at most twice before
        // didFailToLoad. map runs before observeOn, so the summaries are built before the switch
        // to the UI scheduler.
        subscription = reportModel.fetchReport()
            .subscribeOn(ioScheduler)
            .retry(1)
            .map { reportToAccountsDisplay.buildSummaries(it, userDataHelper.capabilities.isFraudReport) }
            .observeOn(uiScheduler)
            .subscribe(::didLoad, ::didFailToLoad)
    }


    /**
     * Stops delivery of a pending load and leaves state as it is.
     */
    fun cancel() {
        subscription?.dispose()
    }
}
