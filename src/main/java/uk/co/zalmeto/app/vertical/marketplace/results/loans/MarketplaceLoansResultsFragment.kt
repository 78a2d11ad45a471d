/*
 * Shows loan search results on top of the shared marketplace results base class, turning presenter
 * events into navigation, dialogs and scrolling. initViews hands the injected presenter one
 * fragment method per event, such as tooltips, apply links, callback requests, FAQ links, an empty
 * result or a switch to the card vertical, and clearSearchState detaches every one of them again.
 * Most events end in a navigation call with generated directions or args. Help taps for three info
 * sections are handled here, and the rest go to the base class.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSmoothScroller
import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.AppNavDirections
import uk.co.zalmeto.app.deeplink.go
import uk.co.zalmeto.app.utils.NonInteractiveFragData
import uk.co.zalmeto.app.utils.createTextDialog
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider
import uk.co.zalmeto.app.vertical.marketplace.results.base.BaseMarketplaceResultsFragment
import uk.co.zalmeto.app.vertical.marketplace.results.base.InfoSection
import uk.co.zalmeto.app.vertical.marketplace.results.cards.CardsNavDirections
import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.MarketplaceSectionDirections
import uk.co.zalmeto.app.vertical.marketplace.results.loans.callback.LoanRequestCallbackData
import uk.co.zalmeto.app.vertical.marketplace.results.model.SearchFormValues
import uk.co.zalmeto.corvettesdk.forms.FormModel
import uk.co.zalmeto.corvettesdk.productV2.LoansV2
import uk.co.zalmeto.corvettesdk.productV2.model.loans.Loan
import uk.co.zalmeto.corvettesdk.productV2.model.shared.EligibilityResponse

class MarketplaceLoansResultsFragment :
    BaseMarketplaceResultsFragment<Loan, LoansV2.LoansProductService, EligibilityResponse,
            LoanEligibilityFetcher, LoanResultsPresenter>() {

    @Inject
    override lateinit var viewModel: LoanResultsPresenter

    @Inject
    lateinit var featureFlags: FeatureFlagProvider

    /**
     * Holds the last tooltip dialog so that the next tooltip can dismiss it before replacing it.
     */
    private var loadingDialog: AlertDialog? = null
    override val searchTitle: String = "Loans"

    private fun displayTooltip(heading: String, body: String) {
        loadingDialog?.dismiss()
        loadingDialog = createTextDialog(context, heading, body)
    }

    private fun goToCreditCardVertical() {
        // Switches the marketplace section to the cards vertical through the base class's
        // navigator rather than this fragment's nav controller.
        getNavigator().navigateTo(MarketplaceSectionDirections.createVerticalAction(FormModel.VerticalType.cards))
    }

    private fun openApplyLink(url: String) {
        openExternalUrl(url)
    }

    private fun openFaqItem(faqId: String) {
        findNavController().navigate(AppNavDirections.actionFaqList(faqId))
    }

    /**
     * telephoneNumber may be null; all three values travel in one LoanRequestCallbackData, which
     * the directions put in the bundle as Parcelable or Serializable.
     */
    private fun openRequestCallback(loan: Loan, values: SearchFormValues, telephoneNumber: String?) {
        val data = LoanRequestCallbackData(loan, values, telephoneNumber)
        val directions = MarketplaceLoansResultsFragmentDirections.actionToRequestCallback(data)
        findNavController().navigate(directions)
    }

    /**
     * Builds a new centring scroller for each call and does nothing when the recycler has no
     * layout manager.
     */
    private fun scrollToRecyclerRow(position: Int) {
        val smoothScroller = CenteredSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun showCovidDialog() {
        val directions =
            MarketplaceLoansResultsFragmentDirections.actionToCovidTooltip()
        // The dialog destination is reached only when this flag is on; otherwise the results
        // appear without it.
        if (featureFlags.isEnabled("marketplace_loans_covid_dialog")) {
            go(directions)
        }
    }

    inner class CenteredSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        // Scrolls so that the centre of the view lines up with the centre of the box
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Example: a box from 0 to 1000 and a view from 200 to 400 give 500 minus 300, so the
            // view must shift 200 pixels to be centred; a view that is already centred gives 0.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }
    }

    private fun goBackToSearchForm() {
        findNavController().navigateUp()
    }

    private fun showLoanTypesFragment() {
        // The static loan-types layout is shown through the cards graph's generic non-interactive
        // screen, with searchTitle passed alongside it.
        val cardsData = NonInteractiveFragData(R.layout.fragment_loan_types, searchTitle)
        val directions = CardsNavDirections.showNonInteractiveFragment(cardsData)
        findNavController().navigate(directions)
    }

    private fun showNoLoans() {
        findNavController().navigate(MarketplaceLoansResultsFragmentDirections.actionToNoLoans())
    }

    /**
     * Throws IllegalArgumentException when the bundle lacks a non-null searchFormValues entry.
     */
    override fun parseSearchFormValues(arguments: Bundle) =
        MarketplaceLoansResultsFragmentArgs.fromBundle(arguments).searchFormValues

    override fun onHelpClick(helpSubjectType: InfoSection) {
        // Returns early when the fragment has no context; inside the block, this refers to that
        // context, which the APR case passes on.
        with(context ?: return) {
            when (helpSubjectType) {
                InfoSection.APR -> {
                    go(AppNavDirections.actionPreapproved(createRealRatePreapprovedValues(this)))
                }
                InfoSection.LOAN_TYPES -> {
                    showLoanTypesFragment()
                }
                InfoSection.NOT_A_BROKER -> {
                    go(AppNavDirections.actionTermsAndConditions())
                }
                else -> {
                    super.onHelpClick(helpSubjectType)
                }
            }
        }
    }

    override fun initViews() {
        // Every listener set here has a matching reset in clearSearchState, so a listener added
        // here needs clearing there as well.
        viewModel.infoListener = ::displayTooltip
        viewModel.applyUrlListener = ::openApplyLink
        viewModel.callbackListener = ::openRequestCallback
        viewModel.responseListener = ::showNoLoans
        viewModel.setFilterAndSortInfoCallback(::showLoanTypesFragment)
        viewModel.backListener = ::goBackToSearchForm
        viewModel.creditCardListener = ::goToCreditCardVertical
        viewModel.scrollListener = ::scrollToRecyclerRow
        viewModel.learnMoreListener = ::openFaqItem
        // showCovidDialog is invoked by the presenter when it signals that results are ready, so
        // the flagged dialog opens from that signal.
        viewModel.setResultsReadyCallback(::showCovidDialog)
    }

    /**
     * The results-ready callback is replaced with an empty one, so showCovidDialog no longer stays
     * registered after the search state is cleared.
     */
    override fun clearSearchState() {
        viewModel.infoListener = null
        viewModel.applyUrlListener = null
        viewModel.callbackListener = null
        viewModel.responseListener = null
        viewModel.setFilterAndSortInfoCallback(null)
        viewModel.backListener = null
        viewModel.creditCardListener = null
        viewModel.scrollListener = null
        viewModel.learnMoreListener = null
        viewModel.setResultsReadyCallback {}
    }
}
