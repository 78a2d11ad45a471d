package uk.co.zalmeto.app.vertical.summary

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.binding.SummaryHeaderBinding
import uk.co.zalmeto.app.deeplink.navigateToDirection
import uk.co.zalmeto.app.gate.AppRestartState
import uk.co.zalmeto.app.main.MainActivity
import uk.co.zalmeto.app.navigation.UpsellView
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics2.ScreenName
import uk.co.zalmeto.app.utils.base.BaseMvpFragment
import uk.co.zalmeto.app.utils.base.view.View2
import uk.co.zalmeto.app.utils.tracking.Trackable
import uk.co.zalmeto.app.utils.externallink.ExternalLinkBehaviour
import uk.co.zalmeto.app.utils.externallink.ExternalLinkDialogs
import uk.co.zalmeto.app.utils.externallink.ExternalLinkListener
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView
import uk.co.zalmeto.app.vertical.entities.ErrorInfo

/**
 * Subclasses can override rootFragment to route presenter callbacks to a different SummaryView.
 */
open class CreditSummaryFrag : BaseMvpFragment(), SummaryView, ExternalLinkView {
    @Inject
    lateinit var analytics: AnalyticsEvents

    @Inject
    lateinit var upsellController: UpsellView

    @Inject
    lateinit var sessionStore: Trackable

    @Inject
    lateinit var creditSummaryPresenter: CreditSummaryPresenter

    @Inject
    lateinit var appFlagRepository: AppRestartState

    private lateinit var viewBinder: SummaryHeaderBinding

    private lateinit var headerOffsetListener: AppBarLayout.OnOffsetChangedListener

    /**
     * This flag doubles as the interactive state: setInteractive writes it and isInteractive reads
     * it back.
     */
    private var refreshRequired = false

    private val rowAdapter = CreditSummaryAdapter(emptyList())

    override fun getView2(): View2 = rootFragment

    override fun getPresenter() = creditSummaryPresenter

    protected open val rootFragment: SummaryView
        get() = this

    override fun getScreenName(): String = "credit_summary"

    override fun showContent() = upsellController.showUpsell(ScreenName.CREDIT_SUMMARY)

    override fun showError() = navigator.showError()

    override fun refresh() {
        navigateToDirection(this, SummaryDirections.DEFAULT.messageDestination())
    }

    override fun setInteractive(interactive: Boolean) {
        refreshRequired = interactive
    }

    override fun isInteractive(): Boolean = refreshRequired

    /**
     * The cast assumes this fragment is always hosted by MainActivity; any other host throws
     * ClassCastException.
     */
    override fun onRetry() = (activity as MainActivity).retry()

    override fun showEmpty() = navigator.showEmpty()

    override fun render(state: SummaryState) {
        when (state) {
            is SummaryState.RowsState -> rowAdapter.setRows(state.rows)
            is SummaryState.FlagState -> showErrorState(state.flag)
            is SummaryState.EmptyState -> clearRows()
        }
    }

    private fun clearRows() {
        rowAdapter.setRows(emptyList())
    }

    /**
     * The rows are cleared first so stale data is not left behind if the user comes back from the
     * error screen.
     */
    private fun showErrorState(noConnection: Boolean) {
        clearRows()
        val info = if (noConnection)
            ErrorInfo(ErrorInfo.NO_NETWORK, "Please reconnect to the internet to use this app")
        else
            ErrorInfo(ErrorInfo.GENERIC, "We've been notified, please try again")

        // Navigate to Error Fragment
        val action = SummaryDirections.DEFAULT.errorDestination(info)
        navigateToDirection(this, action)
    }

    override fun showRedirectDialog(link: String, behaviour: ExternalLinkBehaviour, listener: ExternalLinkListener) {
        // With no activity attached, for example after detach, the dialog is silently skipped.
        activity?.let { ExternalLinkDialogs.showRedirectWarning(link, behaviour, listener, it) }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is set in openInBrowser when the link behaviour needs a restart; code 2
        // needs nothing on return.
        when (requestCode) {
            1 ->
                // Back from a link opened by openInBrowser with request code 1
                appFlagRepository.consumeRestartRequired()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        viewBinder = SummaryHeaderBinding.inflate(inflater, container, false)

        viewBinder.creditSummaryRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@CreditSummaryFrag.context)
            adapter = rowAdapter
        }

        val toolbar = viewBinder.summaryToolbar

        val title = "Your credit summary"
        toolbar.title = title

        // The overlap size in pixels lets HeaderOffsetListener work out how far the collapsing
        // header has scrolled.
        val overlap = resources.getDimensionPixelSize(R.dimen.expanded_overlap_height)

        val divider = viewBinder.headerBackground
        val overlay = viewBinder.headerBackgroundCover
        val subtitle = viewBinder.titleSubText
        val nextUpdate = viewBinder.nextUpdateText
        val root = viewBinder.coordinatorLayout

        // The listener is created once here but only attached between onResume and onPause.
        headerOffsetListener = HeaderOffsetListener(
                overlap,
                divider,
                overlay,
                toolbar,
                subtitle,
                nextUpdate,
                root
        )

        viewBinder.viewModel = getPresenter()
        bindUpsellController(upsellController)

        return viewBinder.root
    }

    override fun onPause() {
        super.onPause()
        // This is detached in onPause to pair with the add in onResume, so the listener is never
        // registered twice.
        viewBinder.appBar.removeOnOffsetChangedListener(headerOffsetListener)
        getPresenter().pause()
    }

    override fun onResume() {
        super.onResume()

        viewBinder.appBar.addOnOffsetChangedListener(headerOffsetListener)

        // Data is reloaded on every resume, including on return from the browser or error screens.
        getPresenter().refresh()
        analytics.trackScreen(AnalyticsEvents.SummaryAction.SUMMARY)
    }

    override fun openInBrowser(url: String, behaviour: ExternalLinkBehaviour) {
        // The request code tells onActivityResult whether to consume the restart flag: 1 means
        // restart required, 2 means not.
        super.launchUrl(url, if (behaviour.restartRequired()) 1 else 2)
    }
}
