/*
 * Runs the credit report screen: it shows the presenter's screen state as rows in a RecyclerView,
 * drives a collapsing header from scroll offsets, and turns view callbacks and alert events into
 * navigation built by CreditReportNavigation. onCreateView must run before onResume, onPause or a
 * download request, because it assigns the lateinit header, layout manager and PDF downloader they
 * use. Each onResume calls presenter.load(), and the state that follows reaches the list through
 * the presenter.state.onChanged handler set up in onCreateView, which passes it to handleState.
 */
package uk.co.zalmeto.app.vertical.creditreport

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.binding.CreditReportFragmentBinding
import uk.co.zalmeto.app.deeplink.go
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.base.BaseMvpFragment
import uk.co.zalmeto.app.utils.createTextDialog
import uk.co.zalmeto.app.utils.externallink.ExternalLinkBehaviour
import uk.co.zalmeto.app.utils.externallink.ExternalLinkListener
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView
import uk.co.zalmeto.app.utils.externallink.showRedirectWarning
import uk.co.zalmeto.app.vertical.creditreport.header.CollapsingHeader
import uk.co.zalmeto.app.vertical.creditreport.header.RecyclerScrollListener
import uk.co.zalmeto.app.vertical.entities.ErrorInfo
import uk.co.zalmeto.corvettesdk.EndpointConfig
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.summary.model.event.AddOrRemoveAccountEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.CountyCourtJudgementEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.CreditSearchEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.Event
import uk.co.zalmeto.corvettesdk.summary.model.event.PaymentHistoryChangeEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreChangeEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreUpdateEvent

/**
 * One instance serves as both the MVP view and the ExternalLinkView; getView2 and creditReportView
 * both return this fragment.
 */
internal class CreditReportFrag : BaseMvpFragment<CreditReportView, CreditReportPresenter>(), CreditReportView, ExternalLinkView {
  private val adapter = CreditReportAdapter()
  /**
   * The lambda reads headerAnimator only when a scroll arrives, and onCreateView adds this
   * listener to the RecyclerView only after headerAnimator is assigned, so that order must be
   * kept.
   */
  private val scrollListener = RecyclerScrollListener { headerAnimator.setHeaderOffset(it) }
  private lateinit var headerAnimator: CollapsingHeader
  private lateinit var viewBinder: CreditReportFragmentBinding
  private lateinit var layoutManager: LinearLayoutManager
  private lateinit var reportDownloadManager: PdfReportDownloader
  /**
   * Backing field for interactive; nothing else in this class reads or writes it.
   */
  private var hasAccounts: Boolean = false
  private var alertDialog: AlertDialog? = null

  @Inject
  lateinit var creditReportPresenter: CreditReportPresenter
  @Inject
  lateinit var config: EndpointConfig
  @Inject
  lateinit var analytics: AnalyticsEvents
  @Inject
  lateinit var splunk: SplunkLogger

  override fun getPresenter(): CreditReportPresenter = creditReportPresenter

  val creditReportView: CreditReportView
    get() = this

  val analyticsScreenName: String
    get() = "credit_report"

  override fun getView2(): CreditReportView = creditReportView

  override var interactive: Boolean
    get() = hasAccounts
    set(hasAccounts) {
      this.hasAccounts = hasAccounts
    }

  /**
   * Clears the rows before leaving, so no stale report stays behind the error destination; offline
   * true gives TYPE_OFFLINE, false gives the generic TYPE_ERROR message.
   */
  private fun showErrorDialog(isOffline: Boolean) {
    adapter.updateRows(listOf())

    val errorType = when {
      isOffline -> ErrorInfo(ErrorInfo.TYPE_OFFLINE, "Please reconnect to the internet to use this app")
      else -> ErrorInfo(ErrorInfo.TYPE_ERROR, "We've been notified, please try again later")
    }

    go(CreditReportNavigation.toError(errorType))
  }

  /**
   * Empty and Loading both show an empty list, and Loaded replaces every row; an OfflineState
   * whose offline flag is false still leaves the screen, but with the generic error. Because this
   * when is the function's value, the compiler insists that every ScreenState case is handled.
   */
  private fun handleState(screenState: ScreenState) =
    when (screenState) {
      is ScreenState.EmptyState -> adapter.updateRows(listOf())
      is ScreenState.LoadingState -> adapter.updateRows(listOf())
      is ScreenState.LoadedState -> adapter.updateRows(screenState.rows)
      is ScreenState.OfflineState -> showErrorDialog(screenState.offline)
    }

  /**
   * Every incoming event is tracked as an alert view before dispatch; a subtype not listed below
   * is still tracked but leads to no navigation, since this when has no else branch.
   */
  override fun onEventReceived(event: Event) {
    analytics.trackAlertView(analyticsScreenName)
    when (event) {
      is ScoreChangeEvent -> scoreChange(event)
      is ScoreUpdateEvent -> scoreUpdate(event)
      is AddOrRemoveAccountEvent -> addOrRemove(event)
      is PaymentHistoryChangeEvent -> paymentHistory(event)
      is CreditSearchEvent -> creditSearchChange(event)
      is CountyCourtJudgementEvent -> county(event)
    }
  }

  private fun creditSearchChange(event: CreditSearchEvent) {
    go(CreditReportNavigation.toCreditSearch(event))
  }

  private fun county(event: CountyCourtJudgementEvent) {
    go(CreditReportNavigation.toCountyCourtJudgement(event))
  }

  private fun paymentHistory(event: PaymentHistoryChangeEvent) {
    go(CreditReportNavigation.toPaymentHistoryChange(event))
  }

  private fun addOrRemove(event: AddOrRemoveAccountEvent) {
    go(CreditReportNavigation.toAddOrRemoveAccount(event))
  }

  private fun scoreUpdate(event: ScoreUpdateEvent) {
    go(CreditReportNavigation.toScoreUpdate(event))
  }

  private fun scoreChange(event: ScoreChangeEvent) {
    go(CreditReportNavigation.toScoreChange(event))
  }

  override fun showPersonalDetails() {
    go(CreditReportNavigation.toPersonalDetails())
  }

  /**
   * The "See all" tap is tracked here, before leaving for the alerts timeline.
   */
  override fun showAlertSummary() {
    analytics.trackAlertSeeAll(analyticsScreenName)
    go(CreditReportNavigation.toSummary())
  }

  /**
   * Relies on the downloader created in onCreateView.
   */
  override fun onDownloadRequested() {
    reportDownloadManager.downloadPdf()
  }

  /**
   * Goes to recent searches, not to a download; the PDF download is started by onDownloadRequested
   * instead.
   */
  override fun onDownloadClicked() {
    go(CreditReportNavigation.toRecentSearches())
  }

  override fun showQueriesAndDisputes() {
    go(CreditReportNavigation.toQueriesAndDisputes())
  }

  /**
   * Shows the additional-information tooltip text in a plain text dialog, not an error screen.
   */
  override fun showError() {
    val toolTip = resources.getString(R.string.credit_report_additional_info_tooltip_text)
    createTextDialog(context, "More information on your report", toolTip)
  }

  override fun showConnections() {
    go(CreditReportNavigation.toConnections())
  }

  /**
   * Calls toDestination with its default null argument, which opens the FAQ list route.
   */
  override fun showEmpty() {
    go(CreditReportNavigation.toDestination())
  }

  override fun showAdverseEvents() {
    go(CreditReportNavigation.toAdverseEvents())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the framework adds the returned root to the container
    // itself.
    viewBinder = CreditReportFragmentBinding.inflate(inflater, container, false)
    viewBinder.summaryToolbar.title = "Your Credit Report"

    // The presenter is the binding's view model, so layout expressions read from it directly.
    viewBinder.setViewModel(presenter)
    layoutManager = LinearLayoutManager(context)
    // Inside run, the bare names layoutManager and adapter would refer to the RecyclerView's own
    // properties, so the fragment's fields are reached through this@CreditReportFrag.
    viewBinder.recyclerView.run {
      layoutManager = this@CreditReportFrag.layoutManager
      adapter = this@CreditReportFrag.adapter
    }

    headerAnimator = CollapsingHeader(resources, viewBinder, adapter)
    // The scroll listener reads positions from the same layout manager the RecyclerView uses.
    scrollListener.setLayoutManager(layoutManager)
    viewBinder.recyclerView.addOnScrollListener(scrollListener)

    // Registered again each time the view is created, so state from a reload is passed on to
    // handleState.
    presenter.state.onChanged { handleState(it) }

    reportDownloadManager =
      PdfReportDownloader(this, inflater.context, config, analytics, splunk)
    return viewBinder.root
  }

  override fun showYourExperianBoost() {
    go(CreditReportNavigation.toYourExperianBoost())
  }

  /**
   * Shows the account summary tooltip in a text dialog; it does not navigate back.
   */
  override fun onBackClicked() {
    val toolTip = resources.getString(R.string.credit_report_account_tool_tip_text)
    createTextDialog(context, "Your account summary", toolTip)
  }

  override fun onViewOnlineClicked() {
    go(CreditReportNavigation.toCreditAccounts())
  }

  /**
   * Paired with onResume: the header listener is detached whenever the fragment leaves the
   * foreground.
   */
  override fun onPause() {
    super.onPause()
    headerAnimator.detachListener()
    alertDialog?.dismiss()
  }

  /**
   * Each resume reloads the report and refreshes the adapter's read state, so returning from a
   * detail screen can update the rows.
   */
  override fun onResume() {
    super.onResume()
    headerAnimator.attachListener()
    presenter.load()
    adapter.refreshReadState()
  }

  override fun showRedirectDialog(
    link: String,
    behaviour: ExternalLinkBehaviour,
    listener: ExternalLinkListener
  ) {
    // When the fragment is no longer attached, activity is null and no warning is shown.
    activity?.let { showRedirectWarning(link, behaviour, listener, it) }
  }

  override fun openInBrowser(url: String, behaviour: ExternalLinkBehaviour) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    startActivity(intent)
  }
}
