/*
 * Supplies the loans version of the marketplace results model. The base class gets the injected
 * loans service, lead submitter and timer scheduler from here. Loading-screen header and body text
 * come from one CMS entry, and eligibility for a result set is fetched as the extra data attached
 * to the initial response. It also turns a Loan into the LeadProduct sent with a lead.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject
import javax.inject.Named
import uk.co.zalmeto.app.cms.CmsEntry
import uk.co.zalmeto.app.cms.ContentRepository
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.vertical.marketplace.results.base.MarketplaceResultsModel
import uk.co.zalmeto.app.vertical.marketplace.results.base.MarketplaceResultsModel.InitialRequestResponseInternal
import uk.co.zalmeto.app.vertical.marketplace.results.base.MarketplaceResultsModel.LoadingTexts
import uk.co.zalmeto.corvettesdk.leads.LeadSubmitter
import uk.co.zalmeto.corvettesdk.leads.Leads.LeadProduct
import uk.co.zalmeto.corvettesdk.productV2.LoansV2.LoansProductService
import uk.co.zalmeto.corvettesdk.productV2.model.loans.Loan
import uk.co.zalmeto.corvettesdk.productV2.model.shared.EligibilityResponse
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductServiceState

class LoanEligibilityFetcher @Inject constructor(
    override val service: LoansProductService,
    private val leadsService: LeadSubmitter,
    private val scheduler: Scheduler,
    @Named("userAgentProduct") private val userAgent: String,
    private val cms: ContentRepository,
    private val userDataHelper: UserDataHelper
) : MarketplaceResultsModel<Loan, LoansProductService, EligibilityResponse>() {

    /**
     * Reads one CMS entry and maps it through LoadingContentMapper; singleOrError makes the Single
     * fail if the entry source emits nothing or more than one item.
     */
    override val loadingTexts: Single<LoadingTexts>
        get() {
            return cms.getEntry("4Er9ZtIfHWCkIKqEmsMs6Q")
                .singleOrError()
                .map(LoadingContentMapper)
        }

    override val timerScheduler: Scheduler
        get() {
            return scheduler
        }

    override val leadService: LeadSubmitter
        get() {
            return leadsService
        }

    override val sessionId: String
        get() {
            return userAgent
        }

    /**
     * Loans searches carry no search term, so this returns null for every state.
     */
    override fun getSearchTerm(state: ProductServiceState): String? {
        return null
    }

    /**
     * With no results, an empty EligibilityResponse is returned at once and the service is not
     * called; otherwise eligibility is requested for the response's resultSetId.
     */
    override fun getExtras(response: InitialRequestResponseInternal<Loan>): Single<EligibilityResponse> {
        return if (response.hasNoResults) {
            Single.just(EligibilityResponse.empty())
        } else {
            service.getEligibility2(response.state.resultSetId)
        }
    }

    /**
     * Null text fields become empty strings, and a missing eligibility assessment counts as not
     * boosted. Example: categories ["All", "Personal"] give category "Personal", while ["All"]
     * alone or null gives "". The marketing opt-in comes from the user data helper, not from the
     * loan.
     */
    fun toLeadProduct(loan: Loan): LeadProduct {
        return LeadProduct(
            name = loan.name.orEmpty(),
            // first category other than the catch-all "All"
            category = loan.categories?.firstOrNull { it != "All" }.orEmpty(),
            eligibilityPercentage = loan.eligibilityPercentage.toString(),
            productId = loan.productId.toString(),
            imageUrl = loan.imageUrl.orEmpty(),
            applyUrl = loan.applyUrl.orEmpty(),
            provider = loan.providerName.orEmpty(),
            experianResultSetId = loan.experianResultSetId.orEmpty(),
            sessionId = loan.sessionId.orEmpty(),
            supplierEnquiryId = loan.supplierEnquiryId.orEmpty(),
            marketingOptIn = userDataHelper.isMoi,
            isBoosted = loan.eligibilityAssessment?.isBoosted ?: false
        )
    }

    /**
     * Missing CMS keys fall back to empty strings, so neither loading text is ever null.
     */
    private object LoadingContentMapper : Function<CmsEntry, LoadingTexts> {
        override fun apply(t: CmsEntry): LoadingTexts {
            return LoadingTexts(
                t.getString("loadingLoansHeader") ?: "",
                t.getString("loadingLoansContent") ?: ""
            )
        }
    }
}
