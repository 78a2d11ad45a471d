/*
 * Supplies the credit-card values that the shared marketplace results model declares: the product
 * service, lead submitter, loading texts, timer scheduler, session id and search term;
 * toLeadProduct maps a Card to a Leads.LeadProduct.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.cards

import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import uk.co.zalmeto.app.cms.ContentRepository
import uk.co.zalmeto.app.utils.EmptyHolder
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.vertical.marketplace.results.base.MarketplaceResultsModel
import uk.co.zalmeto.corvettesdk.leads.LeadSubmitter
import uk.co.zalmeto.corvettesdk.leads.Leads
import uk.co.zalmeto.corvettesdk.productV2.CardsProductService
import uk.co.zalmeto.corvettesdk.productV2.model.cards.Card
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductServiceState

class CardResultsPresenter @Inject constructor(
    override val service: CardsProductService,
    private val leadsService: LeadSubmitter,
    private val scheduler: Scheduler?,
    @Named("userAgentProduct") private val userAgent: String,
    private val cms: ContentRepository,
    private val userDataHelper: UserDataHelper
) : MarketplaceResultsModel<Card, CardsProductService, EmptyHolder>() {
    /**
     * Cards need no extra data, so this step completes at once with EmptyHolder.
     */
    override fun getExtras(response: InitialRequestResponseInternal<Card>): Single<EmptyHolder> =
        Single.just(EmptyHolder)

    override val leadService: LeadSubmitter get() = leadsService

    /**
     * Each read of this getter builds a new chain; singleOrError fails unless the CMS entry emits
     * exactly one item, and a missing string becomes empty.
     */
    override val loadingTexts: Single<LoadingTexts> get() =
        cms.getEntry("1Lkg3L7SjGCcQy0Kmw8cKQ")
            .singleOrError()
            .map {
                LoadingTexts(
                    it.getString("loadingCreditCardsHeader") ?: "",
                    it.getString("loadingCreditCardsContent") ?: ""
                )
            }

    override val timerScheduler: Scheduler? get() = scheduler

    override val sessionId: String get() = userAgent

    /**
     * Null when the state carries no cards extras.
     */
    override fun getSearchTerm(state: ProductServiceState) = state.cardsExtras?.type

    /**
     * The category is the first entry not equal to "All": ["All", "Balance transfer"] gives
     * "Balance transfer", while a list with only "All", or none, gives an empty string.
     */
    fun toLeadProduct(card: Card): Leads.LeadProduct =
        Leads.LeadProduct(
            card.name,
            card.categories.find { it != "All" } ?: "",
            card.eligibilityPercentage.toString(),
            card.productId.toString(),
            card.imageURL,
            card.applyURL,
            card.providerName,
            card.experianResultSetId,
            card.sessionId,
            card.supplierEnquiryId,
            userDataHelper.isMoi,
            isBoosted = false
        )
}
