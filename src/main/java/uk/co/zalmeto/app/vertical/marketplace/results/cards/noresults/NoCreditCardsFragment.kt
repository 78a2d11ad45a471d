/*
 * Shows the screen for when no credit cards match. It inflates a bound layout and gives it a view
 * model holding three string-resource bullet texts. It also routes the layout's details click back
 * to this fragment, which opens a fixed external offers page through the base class.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.cards.noresults

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.binding.NoResultsCardBindingImpl
import uk.co.zalmeto.app.utils.UiText
import uk.co.zalmeto.app.utils.base.BaseFragment

class NoCreditCardsFragment : BaseFragment() {

    private fun onViewMoreDetailsClicked() {
        openExternalUrl("http://www.cardoffers.example/offers/tabs/default.aspx?pc=SCW002")
    }

    /**
     * A fresh view model is built each time the view is created, and the function reference keeps
     * the click routed to this fragment instance.
     */
    private fun createViewModel() = NoCreditCardsResultsViewModel(
            UiText.Resource(R.string.no_credit_cards_text_section_2_1),
            UiText.Resource(R.string.no_credit_cards_text_section_2_2),
            UiText.Resource(R.string.no_credit_cards_text_section_2_3),
            ::onViewMoreDetailsClicked
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = NoResultsCardBindingImpl.inflate(inflater, container, false)
        binding.setViewModel(createViewModel())
        return binding.root
    }
}
