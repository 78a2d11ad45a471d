/*
 * Builds the credit-card results list for the marketplace screen and reports user actions to
 * analytics. Fetched cards are grouped into eligibility bands in enum order. Each band may be led
 * by a header row. Each card row or more-info panel is wired back to the apply, detail, tooltip
 * and help handlers here. UI events leave through nullable listener lambdas that the host sets
 * with the setters at the bottom, and an event with no listener set is dropped.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.cards

import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.itemlist.ListItem
import uk.co.zalmeto.app.utils.EmptyHolder
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics2.CreditRating
import uk.co.zalmeto.app.utils.analytics2.PresentationStyle
import uk.co.zalmeto.app.utils.analytics2.ProductCategory2
import uk.co.zalmeto.app.vertical.marketplace.results.base.LayoutWithViewModel
import uk.co.zalmeto.app.vertical.marketplace.results.base.LoadState as StatusBanner
import uk.co.zalmeto.app.vertical.marketplace.results.base.MarketplaceResultsModel
import uk.co.zalmeto.app.vertical.marketplace.results.base.MarketplaceResultsPresenter
import uk.co.zalmeto.corvettesdk.productV2.CardsProductService
import uk.co.zalmeto.corvettesdk.productV2.model.cards.Card
import uk.co.zalmeto.corvettesdk.productV2.model.cards.CardEligibilityScoreBand
import uk.co.zalmeto.corvettesdk.productV2.model.shared.Filter

class CardResultsViewModel @Inject constructor(
    override val model: CardResultsPresenter,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    @Named("userAgentProduct")
    private val userAgent: String,
    private val analytics: AnalyticsEvents
) : MarketplaceResultsPresenter<Card, CardsProductService, EmptyHolder, CardResultsPresenter>() {

    /**
     * Most band header rows the list can hold; the paging listener adds it to the card count.
     */
    override val sectionIndex: Int = 5

    override val subscribeScheduler: Scheduler
        get() = ioScheduler

    override val mainScheduler: Scheduler
        get() = uiScheduler

    override val clientId: String
        get() = userAgent

    /**
     * Each listener below stays null until its setter runs, and every call site uses ?.invoke, so
     * events fired before that are dropped rather than queued.
     */
    private var onCompletion: (() -> Unit)? = null
    private var applyUrlListener: ((String) -> Unit)? = null
    private var linkListener: ((String) -> Unit)? = null
    private var tooltipListener: ((CardEligibilityScoreBand, String) -> Unit)? = null
    private var guaranteedHelpListener: (() -> Unit)? = null

    override fun applyFilterAndSort(
        old: MarketplaceResultsModel.FilterAndSortKey?,
        new: MarketplaceResultsModel.FilterAndSortKey
    ) {
        // On the first call old is null, so both the filter and the sort are tracked. Later calls
        // track only the part that changed.
        if (old?.filter != new.filter) {
            analytics.trackVerticalFilter(AnalyticsEvents.ProductType.CARDS, new.filter.internalName)
        }
        if (old?.sortKey != new.sortKey) {
            analytics.trackVerticalSort(AnalyticsEvents.ProductType.CARDS, new.sortKey.internalName)
        }
    }

    override fun resetState() {
        analytics.tracker().showUrl(ProductCategory2.CREDIT_CARDS.value)
    }

    override fun onResponseReceived(response: MarketplaceResultsModel.ResultsState<Card, EmptyHolder>) {
        // Only Empty counts as "no results"; any other state is reported as having results.
        val noResults = response is MarketplaceResultsModel.ResultsState.Empty<*, *>
        analytics.trackVerticalResults(AnalyticsEvents.ProductType.CARDS, noResults, false)
    }

    override fun onFailedResponse(response: MarketplaceResultsModel.ResultsState.Empty<Card, EmptyHolder>) {
        // In this class, only the failure path fires the completion listener.
        onCompletion?.invoke()
    }

    private fun applyForCard(card: Card) {
        val name = filterSortState?.filter?.displayName.orEmpty()
        // The reported position is the card's index in products, or -1 if the card is not in that
        // list.
        analytics.trackVerticalApply(
            AnalyticsEvents.ProductType.CARDS,
            name,
            products.indexOf(card),
            AnalyticsEvents.ApplyAction.APPLY
        )
        analytics.tracker()
            .updateField(ProductCategory2.CREDIT_CARDS.value, PresentationStyle.LIST, card.providerName)
        analytics.tracker().setField(PresentationStyle.LIST, card.providerName)
        // The lead request is added to the presenter's subscriptions and is only logged on success
        // or error. The apply URL below is handed out straight away without waiting for it.
        addSubscription(model.submitLead(model.toLeadProduct(card), formValues).subscribe(
            LeadSuccessAction,
            LeadErrorHandler
        ))
        applyUrlListener?.invoke(card.applyURL)
    }

    private fun showMoreInfo(card: Card, amount: Int?, filter: Filter) {
        analytics.trackVerticalDetail(AnalyticsEvents.ProductType.CARDS, AnalyticsEvents.ExpandState.MORE, products.indexOf(card))
        // The detail panel reuses the card, filter and amount but passes NoOpAction as its
        // more-info action, so tapping more info inside the panel does nothing.
        setListener(
            LayoutWithViewModel(
                R.layout.view_card_item_more_info,
                CardResultViewModel(card, filter, amount,
                    { applyForCard(card) },
                    NoOpAction,
                    this::notifyHelpSubject,
                    { openGuaranteedBalanceTransferHelp() },
                    { openLearnMore() }
                )
            )
        )
    }

    private fun createCardItemViewModel(card: Card, filter: Filter): ListItem {
        // This is null when there is no current response or when it carries no cards extras, and
        // that null is passed on to every row.
        val amount = currentResponse?.state?.cardsExtras?.requestedBalanceTransferAmount
        return CardResultViewModel(
            card,
            filter,
            amount,
            { applyForCard(card) },
            { showMoreInfo(card, amount, filter) },
            this::notifyHelpSubject,
            { openGuaranteedBalanceTransferHelp() },
            { openLearnMore() }
        )
    }

    private fun openGuaranteedBalanceTransferHelp() {
        guaranteedHelpListener?.invoke()
    }

    private fun openLearnMore() {
        linkListener?.invoke("LRDP9rKAMKmeyOsIoAu24")
    }

    override fun createStatusBanner(loadingTexts: MarketplaceResultsModel.LoadingTexts?): StatusBanner =
        StatusBanner.AnimationState(R.array.cards_search_animation, loadingTexts)

    override fun createResultItems(
        products: List<Card>,
        initialResponse: MarketplaceResultsModel.ResultsState.HasProducts<Card, EmptyHolder>,
        filterAndSortKey: MarketplaceResultsModel.FilterAndSortKey,
        selected: Card?,
        autoSelected: Boolean
    ): List<Pair<Int, ListItem>> {
        // NOT_SET is left out because getEligibilityBand never returns it. Every card therefore
        // lands in exactly one listed band, and bands appear in enum declaration order.
        val range = CardEligibilityScoreBand.values().filter { it != CardEligibilityScoreBand.NOT_SET }
        val results = mutableListOf<Pair<Int, ListItem>>()
        for (band in range) {
            // Each band rescans the whole product list, building a CardResultViewModel per card
            // per band.
            val groupedProducts = products.filter {
                band == getEligibilityBand(it, filterAndSortKey.filter)
            }
            val items = groupedProducts.mapTo(mutableListOf<Pair<Int, ListItem>>()) {
                R.layout.view_card_item to createCardItemViewModel(it, filterAndSortKey.filter)
            }
            // section is the same list as items, not a copy. Adding the header to section
            // therefore puts it at the top of items before items is added to results.
            val section: MutableList<Pair<Int, ListItem>>? = items
                .takeIf {
                    shouldShowBandHeader(band, selected, filterAndSortKey, products, !autoSelected, items.isNotEmpty())
                }
            // The empty flag is read before the header is inserted, so it reports whether the band
            // has any cards. A band other than GUARANTEED can show a header with no cards under
            // it.
            section?.add(
                0,
                R.layout.view_marketplace_item_header to EligibilityCardItem(
                    band,
                    filterAndSortKey.filter,
                    items.isEmpty(),
                    this::onToolTipClicked
                )
            )
            results.addAll(items)
        }
        return results
    }

    fun onToolTipClicked(scoreBand: CardEligibilityScoreBand, filterDisplayName: String) {
        // This picks the CreditRating at the same ordinal as the band, so the two enums are paired
        // only by their declaration order.
        val rating = CreditRating.values()[scoreBand.ordinal]
        analytics.tracker().setRating(rating)
        tooltipListener?.invoke(scoreBand, filterDisplayName)
    }

    fun shouldShowBandHeader(
        band: CardEligibilityScoreBand,
        selected: Card?,
        filterAndSortKey: MarketplaceResultsModel.FilterAndSortKey,
        cardsInPage: List<Card>,
        manualSelect: Boolean,
        bandNotEmpty: Boolean
    ): Boolean {
        // An empty GUARANTEED band never gets a header. Every other band goes on to the checks
        // below.
        if (band != CardEligibilityScoreBand.GUARANTEED || bandNotEmpty) {
            // With no selected card this is -1, below every ordinal, so selection excludes no
            // band. Otherwise the selected card's band and all bands before it get no header. A
            // header also needs a weighted sort.
            val selectedBand = selected?.let { getEligibilityBand(it, filterAndSortKey.filter).ordinal } ?: -1
            if (selectedBand < band.ordinal && filterAndSortKey.sortKey.isWeighted) {
                if (!manualSelect) {
                    // Bands that come after the last card of this page are not shown yet
                    val lastBand = cardsInPage.lastOrNull()?.let { getEligibilityBand(it, filterAndSortKey.filter) } ?: band
                    if (band > lastBand) {
                        return false
                    }
                }
                return true
            }
        }
        return false
    }

    private fun getEligibilityBand(card: Card, filter: Filter): CardEligibilityScoreBand {
        val vm = CardResultViewModel(card, filter)
        // A guaranteed balance transfer overrides the card's own score band, and a card without a
        // band is treated as LOW.
        return if (vm.isBalanceTransferGuaranteed) {
            CardEligibilityScoreBand.GUARANTEED
        } else if (card.scoreBand == CardEligibilityScoreBand.NOT_SET) {
            CardEligibilityScoreBand.LOW
        } else card.scoreBand
    }

    /**
     * Passing null clears a listener, and the same holds for each setter below.
     */
    fun setCompletionListener(action: (() -> Unit)?) {
        this.onCompletion = action
    }

    fun setTooltipListener(action: ((CardEligibilityScoreBand, String) -> Unit)?) {
        this.tooltipListener = action
    }

    fun setApplyUrlListener(action: ((String) -> Unit)?) {
        this.applyUrlListener = action
    }

    fun setLinkListener(action: ((String) -> Unit)?) {
        this.linkListener = action
    }

    fun setGuaranteedHelpListener(action: (() -> Unit)?) {
        this.guaranteedHelpListener = action
    }
}
