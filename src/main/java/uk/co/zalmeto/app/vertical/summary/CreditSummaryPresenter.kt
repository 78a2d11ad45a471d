/*
 * Drives a credit summary screen: it fetches a credit summary, builds a fixed list of rows from it
 * and pushes the resulting state to the attached view. The load path is refresh to
 * loadCreditSummary, with the fetch and row building on the I/O scheduler; handleLoadSuccess or
 * handleLoadFailure then runs on the other scheduler and calls setState. setState records the
 * state, renders it through StateAction and updates the loading flag. Each built row carries
 * callbacks back into this presenter: row taps send analytics based on the current RowsState, and
 * button taps either open search screens through the Listener objects or request the mortgages
 * link through externalLinkPresenter. Confirm and cancel for that link come back through
 * onLinkConfirmed and onLinkCancelled.
 */
package uk.co.zalmeto.app.vertical.summary

import androidx.databinding.ObservableBoolean
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.WeakCallback.Listener
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents.ConnectionType
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents.ContinueCancel
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents.CtaAction
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents.ReportSection
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents.SearchType
import uk.co.zalmeto.app.utils.analytics2.ScreenName
import uk.co.zalmeto.app.utils.base.view.BasePresenter
import uk.co.zalmeto.app.utils.externallink.ExternalLinkBehaviour
import uk.co.zalmeto.app.utils.externallink.ExternalLinkListener
import uk.co.zalmeto.app.utils.externallink.ExternalLinkPresenter
import uk.co.zalmeto.app.vertical.score.upsell.DismissListener
import uk.co.zalmeto.app.vertical.score.upsell.UpsellViewModel
import uk.co.zalmeto.app.vertical.summary.SummaryRow.ButtonRow
import uk.co.zalmeto.app.vertical.summary.SummaryRow.UpsellRow
import uk.co.zalmeto.app.vertical.summary.SummaryState.EmptyState
import uk.co.zalmeto.app.vertical.summary.SummaryState.FlagState
import uk.co.zalmeto.app.vertical.summary.SummaryState.RowsState
import uk.co.zalmeto.corvettesdk.EndpointConfig
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel
import uk.co.zalmeto.corvettesdk.capabilities.model.isAvailableForType
import uk.co.zalmeto.corvettesdk.creditsummary.CreditSummaryRepository
import uk.co.zalmeto.corvettesdk.creditsummary.model.CreditSummaryResponse

class CreditSummaryPresenter @Inject constructor(
    private val userDataHelper: UserDataHelper,
    private val analytics: AnalyticsEvents,
    private val upsellViewModel: UpsellViewModel,
    private val creditSummaryService: CreditSummaryRepository,
    private val corvetteConfig: EndpointConfig,
    private val scheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val externalLinkPresenter: ExternalLinkPresenter<CreditSummaryFrag>
) : BasePresenter<SummaryView>(), DismissListener, ExternalLinkListener {

    /**
     * Holds only the most recent load; starting another load replaces this reference, and
     * cancelLoading disposes whatever it holds.
     */
    private var subscription: Disposable? = null
    /**
     * Starts as EmptyState, which setState treats as loading; refresh reloads only while the state
     * is not RowsState.
     */
    private var state: SummaryState = EmptyState()
    /**
     * Starts true to match the initial EmptyState; setState keeps it equal to "state is
     * EmptyState".
     */
    val loading = ObservableBoolean(true)

    /**
     * One shared formatter for UK pounds; formatAmount sets its fraction digits to zero before
     * each use.
     */
    private val currencyFormatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.UK)

    /**
     * Built once at construction from the endpoint base URL, so a later change to
     * corvetteConfig.baseUrl is not picked up.
     */
    private val mortgagesUrl: String = "${corvetteConfig.baseUrl}/mortgages"

    init {
        // Registers this presenter as the upsell view model's callback, which is how that model
        // can reach onDismiss.
        upsellViewModel.callback = this
    }

    /**
     * Stateless, so one shared object can be passed to notifyListener as often as needed;
     * openUpsellInfo uses it to ask the view to refresh.
     */
    private object RefreshAction : Listener<SummaryView> {
        override fun onValue(view: SummaryView) {
            view.refresh()
        }
    }

    /**
     * The view prepares the search before the cards search screen is opened.
     */
    private object OpenCardsAction : Listener<SummaryView> {
        override fun onValue(view: SummaryView) {
            view.prepareSearch()
            view.openCardsSearch()
        }
    }

    /**
     * Same order as OpenCardsAction: prepare first, then open the loans search.
     */
    private object OpenLoansAction : Listener<SummaryView> {
        override fun onValue(view: SummaryView) {
            view.prepareSearch()
            view.openLoansSearch()
        }
    }

    // Base Presenter
    override fun attach(view: SummaryView) {
        // The base attach runs first, then the view is handed on to the external link presenter.
        // The cast means a SummaryView that is not a CreditSummaryFrag throws ClassCastException
        // here.
        super.attach(view)
        externalLinkPresenter.attach(view as CreditSummaryFrag)
    }

    fun refresh() {
        // Once rows have loaded, this is a no-op. After an error (FlagState) or while still empty,
        // it resets to EmptyState, which sets loading to true, and fetches again.
        if (state !is RowsState) {
            setState(EmptyState())
            loadCreditSummary()
        }
    }

    fun cancelLoading() {
        // Disposing stops handleLoadSuccess and handleLoadFailure from running for that fetch; the
        // state is left as it was.
        subscription?.dispose()
    }

    override fun onDismiss() {
        viewState.notifyListener(object : Listener<SummaryView> {
            override fun onValue(view: SummaryView) {
                // Tracks the action, then the upsell CTA using the view's screen name, and finally
                // asks the view to show its content.
                analytics.tracker().trackAction(ScreenName.CREDIT_SUMMARY)
                analytics.trackUpsellCta(view.getScreenName(), 3)
                view.showContent()
            }
        })
    }

    override fun detach() {
        // Mirrors attach: the base presenter is detached first, then the external link presenter.
        super.detach()
        externalLinkPresenter.detach()
    }

    override fun onLinkConfirmed(link: String, behaviour: ExternalLinkBehaviour) {
        // The tag is the one given in ExternalLinkBehaviour when the link was requested;
        // handleMortgagesButtonClick uses "mortgages_tag". Other tags are tracked nothing here but
        // are still forwarded.
        when (behaviour.tag) {
            "mortgages_tag" -> analytics.trackDialogAction(ContinueCancel.CONTINUE)
            "upsell_tag" -> analytics.trackUpsellChoice(CtaAction.CONTINUE)
        }
        // The link is forwarded in every case, so the external link presenter does the actual
        // opening.
        externalLinkPresenter.onLinkConfirmed(link, behaviour)
    }

    override fun onLinkCancelled(tag: String?) {
        // Cancel analytics mirror onLinkConfirmed; a null or unknown tag only forwards the cancel.
        when (tag) {
            "mortgages_tag" -> analytics.trackDialogAction(ContinueCancel.CANCEL)
            "upsell_tag" -> analytics.trackUpsellChoice(CtaAction.CANCEL)
        }
        externalLinkPresenter.onLinkCancelled(tag)
    }

    // Helpers

    private fun loadCreditSummary() {
        // The fetch and the row building both run on ioScheduler; only the final
        // observeOn(scheduler) moves the success and failure handlers to the other scheduler,
        // where setState touches the view.
        val single = creditSummaryService.fetchCreditSummary(corvetteConfig.serviceName)
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .flatMap { response ->
                val transformed = Single.fromObservable<TransformedSummary> { obs ->
                    obs.onNext(TransformedSummary(response, buildRows(response)))
                    // The Observable emits exactly one TransformedSummary and completes, which
                    // Single.fromObservable needs to produce its one value.
                    obs.onComplete()
                }
                // return values are not used
                transformed.subscribeOn(ioScheduler)
                transformed.observeOn(ioScheduler)
                transformed
            }.observeOn(scheduler)
        // Method references route the single result to handleLoadSuccess and any error to
        // handleLoadFailure. The Disposable is kept so cancelLoading can stop delivery.
        subscription = single.subscribe(::handleLoadSuccess, ::handleLoadFailure)
    }

    private fun handleMortgagesButtonClick() {
        analytics.trackTypedEvent(SearchType.MORTGAGE)
        viewState.notifyListener(object : Listener<SummaryView> {
            override fun onValue(view: SummaryView) {
                // Passing this presenter as the listener sends the user's confirm or cancel back
                // to onLinkConfirmed or onLinkCancelled with the "mortgages_tag" tag.
                externalLinkPresenter
                    .requestOpen(mortgagesUrl, ExternalLinkBehaviour(true, false, "mortgages_tag"), this@CreditSummaryPresenter)
            }
        })
    }

    private fun handleLoansButtonClick() {
        analytics.trackTypedEvent(SearchType.LOAN)
        analytics.tracker().trackScreen(ScreenName.CREDIT_SUMMARY)
        // Tracks the loan search type and the screen, then opens the loans search through the
        // shared action object.
        viewState.notifyListener(OpenLoansAction)
    }

    private fun handleCardsButtonClick() {
        analytics.trackTypedEvent(SearchType.CARD)
        analytics.tracker().logEvent(ScreenName.CREDIT_SUMMARY)
        // Same pattern as loans, but logs an event for the screen instead of tracking it.
        viewState.notifyListener(OpenCardsAction)
    }

    private fun openUpsellInfo() {
        // Reached from the help row's button that buildHelpRow creates.
        analytics.trackPageView()
        viewState.notifyListener(RefreshAction)
    }

    private fun handleMortgagesRowClick() {
        // Row taps report which section was tapped; the flags are read from the row currently
        // shown for it.
        trackRowShown(ReportSection.MORTGAGES)
    }

    private fun handleLoansRowClick() {
        trackRowShown(ReportSection.LOANS)
    }

    private fun handleCardsRowClick() {
        trackRowShown(ReportSection.CARDS)
    }

    private fun handleLoadFailure(e: Throwable) {
        val isNetworkError = isNetworkError(e)
        // An IOException becomes FlagState(true) and is tracked as NETWORK; any other throwable
        // becomes FlagState(false) and is tracked as OTHER.
        setState(FlagState(isNetworkError))
        trackErrorSource(isNetworkError)
    }

    private fun trackErrorSource(isNetworkError: Boolean) {
        analytics.trackCsError(if (isNetworkError) ConnectionType.NETWORK else ConnectionType.OTHER)
    }

    private fun isNetworkError(e: Throwable): Boolean {
        return e is IOException
    }

    private fun trackRowShown(section: ReportSection) {
        (state as? RowsState)?.let {
            // Looks up by position, which relies on rowIndex matching the order in buildRows.
            // Outside RowsState, no tap is tracked.
            val row = rowFlags(it.rows[rowIndex(section)])
            analytics.trackCardTapped(section, row.first, row.second)
        }
    }

    private fun rowFlags(row: SummaryRow): Pair<Boolean, Boolean> {
        // An empty-section row gives (true, false) and an active-account row gives (false, its
        // isEnabled flag); any other row gives (false, false).
        return when(row) {
            is SummaryRow.ItemRow -> Pair(true, false)
            is SummaryRow.DataRow -> Pair(false, row.rowData.isEnabled)
            else -> Pair(false, false)
        }
    }

    // Position of the section's row in the list built by buildRows
    private fun rowIndex(section: ReportSection): Int = when (section) {
        // Cards, loans and mortgages are the first three rows added by buildRows, in that order.
        ReportSection.CARDS -> 0
        ReportSection.LOANS -> 1
        ReportSection.MORTGAGES -> 2
    }

    private fun handleLoadSuccess(summary: TransformedSummary) {
        // Only the rows are kept; the raw response stays inside TransformedSummary.
        setState(RowsState(summary.rows))
    }

    private fun setState(formerState: SummaryState) {
        state = formerState
        // The new state is captured in a StateAction so the view renders exactly this state when
        // the listener runs.
        viewState.notifyListener(StateAction(state))
        // EmptyState sets loading to true; FlagState and RowsState clear it.
        loading.set(state is EmptyState)
    }

    private class StateAction(private val state: SummaryState) : Listener<SummaryView> {
        override fun onValue(view: SummaryView) {
            view.render(state)
        }
    }

    private fun buildRows(response: CreditSummaryResponse): List<SummaryRow> {
        // Always yields cards, loans, mortgages and help rows, plus an upsell row when the
        // capability allows, so four or five rows in all.
        val rows = mutableListOf<SummaryRow>()

        rows.add(buildCardsRow(response))
        rows.add(buildLoansRow(response))
        rows.add(buildMortgagesRow(response))
        rows.add(buildHelpRow())
        buildUpsellRow()?.let { rows.add(it) }

        return rows
    }

    private fun buildMortgagesRow(response: CreditSummaryResponse): SummaryRow {
        val mortgages = response.mortgages
        // Lowercasing and dropping one character gives the singular "mortgage" for labels; the
        // empty message keeps the plural "mortgages".
        val name = "Mortgages".toLowerCase()
        val categoryName = name.dropLast(1)
        val icon = IconType.MORTGAGES
        val buttonLabel = buildSearchLabel(categoryName)
        val trackingClick: () -> Unit = ::handleMortgagesRowClick
        val action: () -> Unit = ::handleMortgagesButtonClick

        // A positive count yields an active-account row with amounts; zero or fewer yields an
        // empty-section row. Only the mortgages row sets hasDivider to true.
        return if (mortgages.count > 0) {
            SummaryRow.DataRow(ActiveAccountRow(
                count = formatAmount(mortgages.totalBorrowing),
                countLabel = "Total payment(s) last month",
                limit = formatAmount(mortgages.paymentsLastMonth),
                isOverdue = mortgages.hasArrears,
                icon = icon,
                category = "Mortgages",
                infoText = buildActiveCountText(categoryName, mortgages.count),
                searchButtonLabel = buttonLabel,
                trackingClick = trackingClick,
                action = action,
                hasDivider = true))
        } else {
            SummaryRow.ItemRow(ActionRow(
                icon = icon,
                category = "Mortgages",
                emptyText = buildEmptyMessage("Mortgages".toLowerCase()),
                searchButtonLabel = buttonLabel,
                trackingClick = trackingClick,
                action = action,
                hasDivider = true))
        }
    }

    private fun buildLoansRow(response: CreditSummaryResponse): SummaryRow {
        val loans = response.loans
        val name = "Loans".toLowerCase()
        val categoryName = name.dropLast(1)
        val icon = IconType.LOANS
        val buttonLabel = buildSearchLabel(categoryName)
        val trackingClick: () -> Unit = ::handleLoansRowClick
        val action: () -> Unit = ::handleLoansButtonClick

        // Same shape as the mortgages row, using the category "loan", for example "Start a loan
        // search".
        return if (loans.count > 0) {
            SummaryRow.DataRow(ActiveAccountRow(
                count = formatAmount(loans.totalBorrowing),
                countLabel = "Total payment(s) last month",
                limit = formatAmount(loans.paymentsLastMonth),
                isOverdue = loans.hasArrears,
                icon = icon,
                category = "Loans",
                infoText = buildActiveCountText(categoryName, loans.count),
                searchButtonLabel = buttonLabel,
                trackingClick = trackingClick,
                action = action,
                hasDivider = false))
        } else {
            SummaryRow.ItemRow(ActionRow(
                icon = icon,
                category = "Loans",
                emptyText = buildEmptyMessage("Loans".toLowerCase()),
                searchButtonLabel = buttonLabel,
                trackingClick = trackingClick,
                action = action,
                hasDivider = false))
        }
    }

    private fun buildCardsRow(response: CreditSummaryResponse): SummaryRow {
        val cards = response.cards
        val name = "Credit cards".toLowerCase()
        val categoryName = name.dropLast(1)
        val icon = IconType.CARDS
        val buttonLabel = buildSearchLabel(categoryName)
        val trackingClick: () -> Unit = ::handleCardsRowClick
        val action: () -> Unit = ::handleCardsButtonClick

        return if (cards.count > 0) {
            // Cards differ from the other sections: the second amount is the combined credit limit
            // rather than last month's payments.
            SummaryRow.DataRow(ActiveAccountRow(
                count = formatAmount(cards.totalBorrowing),
                countLabel = "With a combined limit of",
                limit = formatAmount(cards.totalCreditLimit),
                isOverdue = cards.hasArrears,
                icon = icon,
                category = "Credit cards",
                infoText = buildActiveCountText(categoryName, cards.count),
                searchButtonLabel = buttonLabel,
                trackingClick = trackingClick,
                action = action,
                hasDivider = false))
        } else {
            SummaryRow.ItemRow(ActionRow(
                icon = icon,
                category = "Credit cards",
                emptyText = buildEmptyMessage("Credit cards".toLowerCase()),
                searchButtonLabel = buttonLabel,
                trackingClick = trackingClick,
                action = action,
                hasDivider = false))
        }
    }

    private fun buildSearchLabel(categoryName: String): String {
        return String.format("Start a %s search", categoryName)
    }

    private fun formatAmount(amount: Double): String {
        // Rounds to whole pounds; for example 1234.56 is formatted as £1,235.
        currencyFormatter.maximumFractionDigits = 0
        return currencyFormatter.format(amount)
    }

    private fun buildActiveCountText(categoryName: String, count: Int): CharSequence {
        // The text carries HTML bold tags. With "loan" and a count of 2 it reads "You currently
        // have <b>(2)</b> active loans"; a count of 1 drops the trailing s.
        return String.format("You currently have <b>(%d)</b> active %s%s", count, categoryName, if (count == 1) "" else "s")
    }

    private fun buildEmptyMessage(category: String): CharSequence {
        // The category is inserted twice, for example "any active loans" and "take out loans".
        return String.format("Our records do not show any active %s for you. If you take out %s in the future, key details will appear here.", category, category)
    }

    private fun buildHelpRow(): ButtonRow {
        return ButtonRow(action = { openUpsellInfo() })
    }

    fun buildUpdateInfo(): NextUpdateInfo {
        // With a timeline, the text is empty. Otherwise a value of 3 reads "<b>3 days</b>" and a
        // value of 1 reads "<b>1 day</b>"; a missing summary or day count also gives an empty
        // string.
        val nextUpdateText = if (!userDataHelper.hasTimeline()) {
            userDataHelper.summary?.scoreInformation?.nextUpdateInDays?.let {
                "Your next update is in <b>$it day${if (it > 1) "s" else ""}</b>."
            } ?: ""
        } else {
            ""
        }
        return NextUpdateInfo(nextUpdateText)
    }

    private fun buildUpsellRow(): UpsellRow? {
        // The same upsell view model instance is shared with the row, so its dismiss callback
        // reaches this presenter.
        return if (userDataHelper.capabilities.isAvailableForType(CapabilitiesModel.Type.UPSELL_TO_CE)) {
            UpsellRow(upsellViewModel)
        } else {
            null
        }
    }

    /**
     * Wraps the response together with its built rows so both pass through the Single as one
     * value.
     */
    data class TransformedSummary(private val response: CreditSummaryResponse, val rows: List<SummaryRow>)
}
