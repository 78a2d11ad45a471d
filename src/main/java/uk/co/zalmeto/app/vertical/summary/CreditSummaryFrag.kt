/*
 * A fragment that shows the credit summary list and header, driven by its presenter through render
 * and the show methods. Row lists from the presenter go into rowAdapter. Error states clear the
 * rows and then navigate to an error dialog. Resume attaches the header scroll listener and calls
 * the presenter's refresh. Pause detaches the listener and calls cancelLoading. External links
 * open with request code 1 or 2, and a return with code 1 consumes the app restart flag.
 */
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
import uk.co.zalmeto.app.AppNavDirections
import uk.co.zalmeto.app.binding.CreditSummaryBinding
import uk.co.zalmeto.app.binding.SummaryHeaderBinding
import uk.co.zalmeto.app.deeplink.go
import uk.co.zalmeto.app.gate.AppRestartState
import uk.co.zalmeto.app.main.MainActivity
import uk.co.zalmeto.app.navigation.UpsellView
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics2.ScreenName
import uk.co.zalmeto.app.utils.base.BaseMvpFragment
import uk.co.zalmeto.app.utils.base.view.View2
import uk.co.zalmeto.app.utils.tracking.Trackable
import uk.co.zalmeto.app.utils.externallink.ExternalLinkBehaviour
import uk.co.zalmeto.app.utils.externallink.ExternalLinkListener
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView
import uk.co.zalmeto.app.utils.externallink.showRedirectWarning
import uk.co.zalmeto.app.vertical.entities.ErrorInfo
import uk.co.zalmeto.corvettesdk.forms.FormModel

/**
 * The class is open so a subclass can override rootFragment and change the view returned by
 * getView2.
 */
open class CreditSummaryFrag : BaseMvpFragment<SummaryView, CreditSummaryPresenter>(), SummaryView, ExternalLinkView {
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

    private lateinit var viewBinder: CreditSummaryBinding

    private lateinit var headerOffsetListener: AppBarLayout.OnOffsetChangedListener

    /**
     * This is the backing field for interactive and is only accessed through that property here.
     */
    private var refreshRequired = false

    /**
     * The adapter starts empty so it exists before onCreateView attaches it. Presenter callbacks
     * later replace its rows.
     */
    private val rowAdapter = CreditSummaryAdapter(emptyList())

    /**
     * This returns rootFragment, so an override of that property changes which SummaryView is
     * handed out here.
     */
    override fun getView2(): SummaryView = rootFragment

    override fun getPresenter() = creditSummaryPresenter

    protected open val rootFragment: SummaryView
        get() = this

    override fun getScreenName(): String = "credit_summary"

    /**
     * This shows the upsell for the CREDIT_SUMMARY screen and leaves the rows untouched.
     */
    override fun showContent() = upsellController.showUpsell(ScreenName.CREDIT_SUMMARY)

    /**
     * false selects the TYPE_ERROR message, not the offline one.
     */
    override fun showError() = showErrorState(false)

    override fun refresh() {
        // With no argument, messageDestination passes a null message to the FAQ list action.
        go(SummaryDirections.DEFAULT.messageDestination())
    }

    override var interactive: Boolean
        get() = refreshRequired
        set(interactive) {
            refreshRequired = interactive
        }

    override fun onRetry() = (activity as MainActivity).retry()

    override fun showEmpty() = clearRows()

    /**
     * Every state ends in the adapter. RowsState replaces the list and EmptyState empties it.
     * FlagState empties it and navigates to the error dialog, passing flag as noConnection.
     */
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

    private fun showErrorState(noConnection: Boolean) {
        // The rows are emptied before navigating, so the list holds nothing while the error dialog
        // is up.
        clearRows()
        val info = if (noConnection)
            ErrorInfo(ErrorInfo.TYPE_OFFLINE, "Please reconnect to the internet to use this app")
        else
            ErrorInfo(ErrorInfo.TYPE_ERROR, "We've been notified, please try again")

        // Navigate to Error Fragment
        val action = SummaryDirections.DEFAULT.errorDestination(info)
        go(action)
    }

    override fun showRedirectDialog(link: String, behaviour: ExternalLinkBehaviour, listener: ExternalLinkListener) {
        // No warning is shown when the fragment is not attached to an activity.
        activity?.let { showRedirectWarning(link, behaviour, listener, it) }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1 is what openInBrowser uses when behaviour.restart is true. Code 2 results fall
        // through with no action.
        when (requestCode) {
            1 ->
                // Back from a link opened by openInBrowser with request code 1
                appFlagRepository.consumeRestartRequired()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        // attachToParent is false; the root is returned at the end of this method for the fragment
        // to attach.
        viewBinder = SummaryHeaderBinding.inflate(inflater, container, false)

        viewBinder.list.apply {
            layoutManager = LinearLayoutManager(this@CreditSummaryFrag.context)
            adapter = rowAdapter
        }

        val toolbar = viewBinder.toolbar

        val title = "Your credit summary"
        toolbar.title = title

        // This is a pixel size, passed to HeaderOffsetListener together with the header views.
        val overlap = resources.getDimensionPixelSize(R.dimen.expanded_overlap_height)

        val divider = viewBinder.divider
        val overlay = viewBinder.overlay
        val subtitle = viewBinder.subtitle
        val nextUpdate = viewBinder.title
        val root = viewBinder.root

        // The listener is created once per view and stored, so onPause removes the same instance
        // that onResume added.
        headerOffsetListener = HeaderOffsetListener(
                overlap,
                divider,
                overlay,
                toolbar,
                subtitle,
                nextUpdate,
                root
        )

        // The presenter serves as the layout's viewModel.
        viewBinder.setViewModel(getPresenter())
        bindUpsellController(upsellController)

        return viewBinder.root
    }

    override fun onPause() {
        super.onPause()
        // Removing here pairs with the add in onResume, so the listener is not registered twice
        // across pause and resume cycles.
        viewBinder.appBar.removeOnOffsetChangedListener(headerOffsetListener)
        getPresenter().cancelLoading()
    }

    override fun onResume() {
        super.onResume()

        viewBinder.appBar.addOnOffsetChangedListener(headerOffsetListener)

        // refresh is called on every resume, not only the first.
        getPresenter().refresh()
        analytics.trackNavTab(AnalyticsEvents.SummaryAction.SUMMARY)
    }

    override fun openInBrowser(url: String, behaviour: ExternalLinkBehaviour) {
        // Request code 1 marks a link that needs a restart, and 2 marks every other link.
        // onActivityResult acts only on 1.
        super.launchUrl(url, if (behaviour.restart) 1 else 2)
    }

    override fun prepareSearch() {
        getNavigator().clearSelection()
    }

    override fun openCardsSearch() {
        getNavigator().navigateTo(AppNavDirections.actionFromtabCardsSearchForm(FormModel.VerticalType.cards))
    }

    override fun openLoansSearch() {
        getNavigator().navigateTo(AppNavDirections.actionFromtabLoansSearchForm(FormModel.VerticalType.loans))
    }
}
