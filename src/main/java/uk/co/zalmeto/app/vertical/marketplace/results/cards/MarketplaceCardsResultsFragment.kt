/*
 * Shows credit card search results on top of the shared marketplace results fragment. It parses
 * the search form values from its arguments. In initViews it registers view-model listeners that
 * turn view-model events into screens: the card-types info page, the no-results screen, an
 * external apply URL, an FAQ entry, a score-band tooltip and a help dialog. clearSearchState
 * passes null back to the listener setters it calls.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.cards

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.AppNavDirections
import uk.co.zalmeto.app.deeplink.go
import uk.co.zalmeto.app.utils.createTextDialog
import uk.co.zalmeto.app.utils.EmptyHolder
import uk.co.zalmeto.app.utils.NonInteractiveFragData
import uk.co.zalmeto.app.vertical.marketplace.results.base.BaseMarketplaceResultsFragment
import uk.co.zalmeto.app.vertical.marketplace.results.model.SearchFormValues
import uk.co.zalmeto.corvettesdk.productV2.CardsProductService
import uk.co.zalmeto.corvettesdk.productV2.model.cards.Card
import uk.co.zalmeto.corvettesdk.productV2.model.cards.CardEligibilityScoreBand

class MarketplaceCardsResultsFragment : BaseMarketplaceResultsFragment<Card, CardsProductService, EmptyHolder, CardResultsPresenter, CardResultsViewModel>() {

    /**
     * initViews reads this field, so injection has to happen first, because reading an unset
     * lateinit property throws.
     */
    @Inject
    override lateinit var viewModel: CardResultsViewModel

    override val searchTitle: String
        get() = "Credit cards"

    override fun parseSearchFormValues(arguments: Bundle): SearchFormValues {
        return MarketplaceCardsResultsFragmentArgs.fromBundle(arguments).searchFormValues
    }

    /**
     * Each listener forwards to a private method below, and the tooltip listener passes the band
     * and the category title through unchanged.
     */
    override fun initViews() {
        viewModel.setFilterAndSortInfoCallback {
            showCardTypesFragment()
        }
        viewModel.setCompletionListener {
            showNoCardsResults()
        }
        viewModel.setApplyUrlListener {
            openApplyLink(it)
        }
        viewModel.setLinkListener {
            openFaqItem(it)
        }
        viewModel.setTooltipListener { scoreBand, searchTitle ->
            openToolTip(scoreBand, searchTitle)
        }
        viewModel.setGuaranteedHelpListener {
            showGuaranteedBalanceTransferAmountHelp()
        }
    }

    /**
     * Passes null to each setter listed here, replacing the callbacks that initViews installed.
     */
    override fun clearSearchState() {
        viewModel.setFilterAndSortInfoCallback(null)
        viewModel.setCompletionListener(null)
        viewModel.setApplyUrlListener(null)
        viewModel.setLinkListener(null)
        viewModel.setTooltipListener(null)
    }

    private fun showNoCardsResults() {
        val action = CardsNavDirections.showNoCardsResults()
        findNavController().navigate(action)
    }

    private fun openApplyLink(url: String) {
        openExternalUrl(url)
    }

    private fun openFaqItem(link: String) {
        val action = AppNavDirections.actionFaqList(link)
        findNavController().navigate(action)
    }

    /**
     * Navigates through go rather than through findNavController as the other routes here do.
     */
    private fun openToolTip(scoreBand: CardEligibilityScoreBand, categoryTitle: String) {
        val action = CardsNavDirections.openCardScoreBandingTooltip(scoreBand, categoryTitle)
        go(action)
    }

    /**
     * The info page is a non-interactive screen built from the card-types layout, with searchTitle
     * ("Credit cards") as its title.
     */
    private fun showCardTypesFragment() {
        val data = NonInteractiveFragData(
            R.layout.fragment_credit_card_types,
            searchTitle
        )
        val action = CardsNavDirections.showNonInteractiveFragment(data)
        findNavController().navigate(action)
    }

    /**
     * Both strings come from resources and are shown in a plain text dialog rather than through a
     * navigation destination.
     */
    private fun showGuaranteedBalanceTransferAmountHelp() {
        val title = resources.getString(R.string.guaranteed_balance_transfer_amount_help_title)
        val message = resources.getString(R.string.guaranteed_balance_transfer_amount_help_text)
        createTextDialog(context, title, message)
    }

}
