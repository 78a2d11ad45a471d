/*
 * Drives a credit report screen. load() fetches a report off the UI thread, combines it with user
 * summary data into an ordered list of ActionRowBase rows, and publishes the result through the
 * observable state and isLoading fields. Row builders attach click lambdas that record analytics
 * and forward to the attached view through viewState, so those handlers run later, long after
 * loading ends. Requests to open an external link go to a separate ExternalLinkPresenter. That
 * presenter is attached and detached together with this one, and it receives confirm or cancel
 * callbacks after analytics are recorded. The state moves from EmptyState to LoadingState and then
 * to LoadedState or OfflineState, and only the empty or offline state lets a new load start.
 */
package uk.co.zalmeto.app.vertical.creditreport

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.ui.summary.items.BannerItemData
import uk.co.zalmeto.app.ui.summary.items.EventItemData
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.WeakCallback
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.base.view.BasePresenter
import uk.co.zalmeto.app.utils.externallink.ExternalLinkBehaviour
import uk.co.zalmeto.app.utils.externallink.ExternalLinkListener
import uk.co.zalmeto.app.utils.externallink.ExternalLinkPresenter
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView
import uk.co.zalmeto.app.utils.getLatestAlert
import uk.co.zalmeto.app.utils.html.pluraliseIfNeeded
import uk.co.zalmeto.app.vertical.creditreport.helpers.isFraudReport
import uk.co.zalmeto.app.vertical.creditreport.summary.SummarySection
import uk.co.zalmeto.app.vertical.creditreport.summary.buildItems
import uk.co.zalmeto.corvettesdk.report.model.CreditReport

/**
 * uiScheduler delivers didLoad and didFailToLoad, while ioScheduler runs the fetch and the row
 * building; both have the same type, so their argument order decides which thread does what.
 */
internal class CreditReportPresenter @Inject constructor(
    private val uiScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val userDataHelper: UserDataHelper,
    private val analytics: AnalyticsEvents,
    private val externalLinkPresenter: ExternalLinkPresenter<ExternalLinkView>,
    private val reportToSummaryConversion: CreditReportSummarizer,
    private val model: CreditReportSource
) : BasePresenter<CreditReportView>(),
    ExternalLinkListener {

    /**
     * Pairs the fetched report with the rows built from it; didLoad only reads rows.
     */
    data class TransformedReportData(val response: CreditReport, val rows: List<ActionRowBase>)

    /**
     * Holds the running load; load() disposes it before starting another, so an earlier attempt
     * cannot deliver a result afterwards.
     */
    private var subscription: Disposable? = null

    /**
     * Starts as EmptyState so that the first load() call is allowed; isLoading is only ever
     * changed through setState to stay in step with it.
     */
    val state = ObservableField<ScreenState>(ScreenState.EmptyState)
    val isLoading = ObservableBoolean(false)

    /**
     * One shared formatter; formatCurrency changes its fraction digits before each use.
     */
    private val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.UK)

    /**
     * Only IOException and its subclasses count as network failures; any other error is reported
     * as OTHER.
     */
    private fun isNetworkError(e: Throwable): Boolean {
        return e is IOException
    }

    private fun setState(value: ScreenState) {
        state.set(value)
        // isLoading is true for EmptyState and LoadingState and false for LoadedState and
        // OfflineState.
        isLoading.set(value is ScreenState.EmptyState || value is ScreenState.LoadingState)
    }

    private fun didFailToLoad(error: Throwable) {
        val isNetworkError = isNetworkError(error)

        // For example, an IOException gives OfflineState(true) and tracks NETWORK, while an
        // IllegalStateException gives OfflineState(false) and tracks OTHER.
        setState(ScreenState.OfflineState(isNetworkError))

        analytics.trackCrError(if (isNetworkError) AnalyticsEvents.ConnectionType.NETWORK else AnalyticsEvents.ConnectionType.OTHER)
    }

    private fun didLoad(data: TransformedReportData) {
        setState(ScreenState.LoadedState(data.rows))
    }

    //region Action rows building
    private fun buildReportRows(
        result: MutableList<ActionRowBase>,
        report: CreditReport,
        isFraudData: Boolean
    ): List<ActionRowBase> {
        // result may already hold the alert rows, so these rows are appended after them. The same
        // mutable list is filled and returned: product rows, footer, share, optional spacer plus
        // more-info rows, then the non-fraud rows, and the header last.
        result.addAll(buildProductRows(report))
        result.add(ActionRowBase.FooterRow { showAccounts() })
        result.add(ActionRowBase.ShareRow { showFaq() })
        val moreInfoRows = buildMoreInfoRows(report, isFraudData)
        if (moreInfoRows.isNotEmpty()) {
            // The spacer with its tooltip handler is added only when at least one more-info row
            // exists, so it never stands alone.
            result.add(ActionRowBase.SpacerRow(::handleMoreInfoTooltipPress))
            result.addAll(moreInfoRows)
        }

        // Fraud reports leave out the download and view-online rows.
        if (!isFraudData) {
            result.add(ActionRowBase.ButtonRow())
            result.add(ActionRowBase.ViewOnlineRow(::downloadPDFClick, ::viewReportInFullCtaClick))
        }
        result.add(ActionRowBase.HeaderRow())
        return result
    }

    private fun addAlertRows(
        result: MutableList<ActionRowBase>,
        viewRef: WeakCallback<CreditReportView>
    ): List<ActionRowBase> {
        // Adds rows only when the summary, its credit timeline and a latest alert are all present;
        // otherwise result is returned unchanged. This runs before buildReportRows, so the alert
        // rows come first in the list.
        userDataHelper.summary?.creditTimeline?.let { creditTimeline ->
            creditTimeline.getLatestAlert()?.let { latestAlert ->
                val showAlertSummary: () -> Unit = { viewRef.notifyListener(CreditReportView::showAlertSummary) }
                val lastAlertHeader = BannerItemData(
                    "Latest Alert",
                    R.color.white,
                    true,
                    "See all",
                    R.color.white,
                    false,
                    showAlertSummary
                )
                // Tapping the event item forwards that event to the view's onEventReceived.
                val latestAlertData = EventItemData(latestAlert, false) { event ->
                    viewRef.notifyListener { it.onEventReceived(event) }
                }
                result.add(ActionRowBase.AccountItem(lastAlertHeader))
                result.add(ActionRowBase.SummaryItem(latestAlertData))
            }
        }
        return result
    }

    private fun buildProductRow(
        productName: String,
        count: Int?,
        totalBorrowing: Double?,
        secondAmount: Double?,
        productType: CreditProductType,
        additionalText: String,
        analitics: () -> Unit
    ): ActionRowBase {
        // Figures are shown only when both count and totalBorrowing are non-null. secondAmount may
        // still be null and then shows "Unknown". Example: "loan" with count 2, borrowing 3500.0
        // and payments null gives header "Loans", amount "£3,500" and second value "Unknown".
        val isActiveProductsAvailable = count != null && totalBorrowing != null
        val header = "${productName.capitalize()}s"
        return if (isActiveProductsAvailable) {
            // A count of zero or less gives the no-active-products IconRow instead of figures.
            if (count!! > 0) {
                val message =
                    "You currently have <b>(${count})</b> active ${productName.pluraliseIfNeeded(count)}"
                ActionRowBase.DetailedRow(
                    header,
                    formatCurrency(totalBorrowing!!),
                    message,
                    additionalText,
                    secondAmount?.let { formatCurrency(it) } ?: "Unknown",
                    productType,
                    analitics
                )
            } else {
                ActionRowBase.IconRow(
                    header,
                    buildNoActiveProductsMessage(productName),
                    productType,
                    analitics
                )
            }
        } else {
            // Missing data records a summary error for this product before showing the unavailable
            // message; the productName passed here must match the strings in trackProductType.
            trackProductType(productName)
            ActionRowBase.IconRow(header, buildUnavailableMessage(), productType, analitics)
        }
    }

    private fun buildOtherRow(
        count: Int?,
        totalBorrowing: Double?,
        analitics: () -> Unit
    ): ActionRowBase {
        // Same rules as buildProductRow, but the AmountRow shows only the total, and the header
        // text is fixed.
        val isActiveProductsAvailable = count != null && totalBorrowing != null
        return if (isActiveProductsAvailable) {
            if (count!! > 0) {
                ActionRowBase.AmountRow(formatCurrency(totalBorrowing!!), analitics)
            } else {
                ActionRowBase.TextRow(
                    "Other accounts",
                    buildNoActiveProductsMessage("other account"),
                    analitics
                )
            }
        } else {
            // "Other" is the string trackProductType maps to the OTHER section.
            trackProductType("Other")
            ActionRowBase.TextRow("Other accounts", buildUnavailableMessage(), analitics)
        }
    }

    private fun buildUnavailableMessage(): String {
        return "Sorry, we are unable to retrieve all required information at this time. Please click More Details below for further information"
    }

    private fun buildNoActiveProductsMessage(productName: String): String {
        // Plurals are made by adding "s", e.g. "other account" becomes "other accounts".
        val type = "${productName}s"
        return "Our records do not show any active $type for you. If you take out $type in the future, key details will appear here."
    }

    private fun formatCurrency(amount: Double): String {
        // Amounts are rounded to whole pounds; with the default rounding of NumberFormat, 1234.56
        // becomes "£1,235".
        currencyFormatter.maximumFractionDigits = 0
        return currencyFormatter.format(amount)
    }

    private fun buildProductRows(report: CreditReport): MutableList<ActionRowBase> {
        val rows = mutableListOf<ActionRowBase>()
        // summary may be null, and then every figure below is null; all four rows take the
        // unavailable path, and four summary errors are tracked.
        val summary = reportToSummaryConversion.summarize(report)

        // The row order is fixed: account details item, cards, loans, mortgages, then other
        // accounts.
        rows.add(ActionRowBase.ClickableItem { showAccountDetails() })
        rows.add(
            buildProductRow(
                "credit card",
                summary?.cards?.count,
                summary?.cards?.totalBorrowing,
                summary?.cards?.totalCreditLimit,
                CreditProductType.CARDS,
                "With a combined limit of",
                { trackCardsClick() }
            )
        )
        rows.add(
            buildProductRow(
                "loan",
                summary?.loans?.count,
                summary?.loans?.totalBorrowing,
                summary?.loans?.paymentsLastMonth,
                CreditProductType.LOANS,
                "Total payment(s) last month",
                { trackLoansClick() }
            )
        )
        rows.add(
            buildProductRow(
                "mortgage",
                summary?.mortgages?.count,
                summary?.mortgages?.totalBorrowing,
                summary?.mortgages?.paymentsLastMonth,
                CreditProductType.MORTGAGES,
                "Total payment(s) last month",
                { trackMortgagesClick() }
            )
        )
        rows.add(
            buildOtherRow(
                summary?.otherAccounts?.count,
                summary?.otherAccounts?.totalBorrowing,
                { trackOtherClick() }
            )
        )

        return rows
    }

    private fun buildMoreInfoRows(report: CreditReport, isFraudData: Boolean): List<ActionRowBase> {
        val rows = mutableListOf<ActionRowBase>()

        // The capabilities and the fraud flag are passed to buildItems together with the click
        // handler used by each produced row.
        val availableCapabilities = userDataHelper.getCapabilities()

        val items = buildItems(
            report,
            availableCapabilities,
            isFraudData,
            ::handleMoreInfoRowClick
        )

        // Each item pairs a section with optional row data. A null second value records an
        // additional-info error and adds no row; otherwise one ToggleRow is added with that
        // section.
        items.forEach { info ->
            if (info.second == null) {
                trackMoreInfoRowView(info.first)
            } else {
                rows.add(
                    ActionRowBase.ToggleRow(
                        info.second!!.title,
                        info.second!!.text,
                        info.first,
                        info.second!!.clickable,
                        info.second!!.itemClickHandler
                    )
                )
            }
        }

        return rows
    }
    //endregion

    //region Action rows click handling
    private fun handleMoreInfoRowClick(type: SummarySection) {
        // This `when` has an else branch, so a new SummarySection value compiles here but its clicks
        // do nothing.
        when (type) {
            // Each listed section opens its own screen through a method that records a
            // row-selected event and notifies the view.
            SummarySection.PERSONAL_DETAILS -> showPersonalDetails()
            SummarySection.CONNECTIONS -> showConnections()
            SummarySection.RECENT_SEARCHES -> showRecentSearches()
            SummarySection.ADVERSE_EVENTS -> showAdverseEvents()
            SummarySection.QUERIES_AND_DISPUTES -> showQueriesAndDisputes()
            SummarySection.YOUR_EXPERIAN_BOOST -> showYourExperianBoost()
            else -> {
            }//ignored
        }
    }

    private fun showConnections() {
        analytics.trackRowSelected("cr_connections")

        viewState.notifyListener(CreditReportView::showConnections)
    }

    private fun showRecentSearches() {
        // Unlike the other handlers, this one notifies the view before recording analytics.
        viewState.notifyListener { it.onDownloadClicked() }

        analytics.trackRowSelected("cr_recent_searches")
    }

    private fun showPersonalDetails() {
        analytics.trackRowSelected("cr_personal_details")

        viewState.notifyListener(CreditReportView::showPersonalDetails)
    }

    private fun showQueriesAndDisputes() {
        analytics.trackRowSelected("cr_queries_nd_disputes")

        viewState.notifyListener(CreditReportView::showQueriesAndDisputes)
    }

    private fun showFaq() {
        analytics.trackRowSelected("cr_faq")

        viewState.notifyListener { it.showEmpty() }
    }

    private fun showAdverseEvents() {
        analytics.trackRowSelected("cr_adverse_events")

        viewState.notifyListener(CreditReportView::showAdverseEvents)
    }

    private fun downloadPDFClick() {
        viewState.notifyListener { it.onDownloadRequested() }
    }

    /**
     * Returns true when a fetch was started and false when a load is already running or has
     * finished. For example, two quick calls return true and then false, because the first one
     * sets LoadingState.
     */
    fun load(): Boolean {
        if (state.get() is ScreenState.EmptyState || state.get() is ScreenState.OfflineState) {
            setState(ScreenState.LoadingState)

            // Drops any earlier subscription, such as one from a failed attempt before the retry.
            subscription?.dispose()

            // The fetch is subscribed and observed on ioScheduler, so flatMap builds the rows on
            // that thread; only the final result is moved to uiScheduler.
            subscription =
                model
                    .fetchReport()
                    .subscribeOn(ioScheduler)
                    .observeOn(ioScheduler)
                    .flatMap { response ->
                        val single = Single.fromObservable(ObservableSource<TransformedReportData> { observer ->
                            val result = mutableListOf<ActionRowBase>()
                            // Alert rows are added first, using viewState as the weak reference
                            // for their click handlers.
                            addAlertRows(result, viewState)
                            // The fraud flag is read from the user's capabilities at build time.
                            buildReportRows(result, response, userDataHelper.capabilities.isFraudReport)
                            // Exactly one value followed by completion, which is what
                            // Single.fromObservable needs to produce a success.
                            observer.onNext(TransformedReportData(response, result))
                            observer.onComplete()
                        })
                        // The scheduled copies are not used; the inner source runs on the current thread
                        single.subscribeOn(ioScheduler)
                        single.observeOn(ioScheduler)
                        single
                    }
                    .observeOn(uiScheduler)
                    .subscribe(::didLoad, ::didFailToLoad)

            return true
        } else {
            return false
        }
    }

    private fun showAccounts() {
        // Analytics are recorded inside the lambda, so the event is tracked only when the lambda
        // is actually invoked with a view.
        viewState.notifyListener {
            analytics.trackRowSelected("cr_accounts")

            it.onViewOnlineClicked()
        }
    }

    private fun showYourExperianBoost() {
        analytics.trackRowSelected("cr_your_experian_boost")

        viewState.notifyListener(CreditReportView::showYourExperianBoost)
    }

    fun showAccountDetails() {
        // Records the account tooltip event before notifying the view.
        analytics.trackCsEvent(AnalyticsEvents.TooltipType.ACCOUNT)
        viewState.notifyListener { it.onBackClicked() }
    }

    private fun handleMoreInfoTooltipPress() {
        analytics.trackCsEvent(AnalyticsEvents.TooltipType.ADDITIONAL_INFO)
        // Reached through the spacer row placed above the more-info rows.
        viewState.notifyListener { it.showError() }
    }

    private fun trackCardsClick() {
        analytics.trackRowSelected("cr_cards")
    }

    private fun trackLoansClick() {
        analytics.trackRowSelected("cr_loans")
    }

    private fun trackMortgagesClick() {
        analytics.trackRowSelected("cr_mortgages")
    }

    private fun trackOtherClick() {
        analytics.trackRowSelected("cr_other")
    }

    private fun trackProductType(productType: String) {
        // The keys must match the names used by buildProductRow and buildOtherRow, e.g. "loan"
        // maps to LOANS; any other string is tracked as UNKNOWN.
        val sectionType = when (productType) {
            "credit card" -> AnalyticsEvents.AccountSection.CARDS
            "loan" -> AnalyticsEvents.AccountSection.LOANS
            "mortgage" -> AnalyticsEvents.AccountSection.MORTGAGES
            "Other" -> AnalyticsEvents.AccountSection.OTHER
            else -> AnalyticsEvents.AccountSection.UNKNOWN
        }

        analytics.trackCrSummaryError(sectionType)
    }

    private fun trackMoreInfoRowView(moreInfoRowsType: SummarySection) {
        // This `when` has no else branch, so adding a SummarySection value forces a new branch here
        // to compile.
        val profileSection = when (moreInfoRowsType) {
            SummarySection.PERSONAL_DETAILS -> AnalyticsEvents.ProfileSection.PERSONAL_DETAILS
            SummarySection.CONNECTIONS -> AnalyticsEvents.ProfileSection.CONNECTIONS
            SummarySection.RECENT_SEARCHES -> AnalyticsEvents.ProfileSection.RECENT_SEARCHES
            SummarySection.ADVERSE_EVENTS -> AnalyticsEvents.ProfileSection.ADVERSE_EVENTS
            SummarySection.QUERIES_AND_DISPUTES -> AnalyticsEvents.ProfileSection.DISPUTES_AND_QUERIES
            SummarySection.YOUR_EXPERIAN_BOOST -> AnalyticsEvents.ProfileSection.YOUR_EXPERIAN_BOOST
        }

        // Records that the data for this section was missing, so its row was left out.
        analytics.trackCrAdditionalInfoError(profileSection)
    }
    //endregion

    //region External links support
    private fun viewReportInFullCtaClick() {
        // Both the analytics event and the link request happen only when the lambda runs. Because
        // this presenter is passed as the listener, the user's answer comes back through
        // onLinkConfirmed or onLinkCancelled.
        viewState.notifyListener {
            analytics.trackCrViewOnline("credit_report")
            externalLinkPresenter.requestOpen(
                "https://reports.example/report",
                ExternalLinkBehaviour(authenticated = true, restart = false, tag = null),
                this@CreditReportPresenter
            )
        }
    }

    override fun onLinkConfirmed(link: String, behaviour: ExternalLinkBehaviour) {
        // Records the continue choice, then hands the link and behaviour back to
        // externalLinkPresenter to act on.
        analytics.trackViewOnlineDialog(AnalyticsEvents.ContinueCancel.CONTINUE)
        externalLinkPresenter.onLinkConfirmed(link, behaviour)
    }

    override fun onLinkCancelled(link: String?) {
        // link may be null here, and it is passed on unchanged.
        analytics.trackViewOnlineDialog(AnalyticsEvents.ContinueCancel.CANCEL)
        externalLinkPresenter.onLinkCancelled(link)
    }

    //endregion

    //region Attach/detach
    override fun detach() {
        // The base detach runs first, then the external link presenter is detached as well.
        super.detach()

        externalLinkPresenter.detach()
    }

    override fun attach(view: CreditReportView?) {
        super.attach(view)

        // The external link presenter is attached only when the view also implements
        // ExternalLinkView; otherwise it stays without a view.
        if (view is ExternalLinkView) {
            externalLinkPresenter.attach(view)
        }
    }
    //endregion
}
