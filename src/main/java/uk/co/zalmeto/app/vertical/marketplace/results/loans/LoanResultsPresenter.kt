/*
 * Turns loan eligibility results into list rows and reacts to taps on them by sending leads,
 * recording analytics events and calling listener callbacks. The base results presenter supplies
 * the products, the filter and sort state, the form values and the latest response, and it calls
 * createResultItems to build the rows. Rows are grouped either by guarantee type or as one flat
 * list, depending on the filter and a feature flag. Each row's view model holds lambdas that lead
 * back to the private handlers here, which then invoke whichever listener the screen has set.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans

import io.reactivex.Scheduler
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Named
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.itemlist.ListItem
import uk.co.zalmeto.app.utils.UiText
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents.ApplyAction
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents.ExpandState
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents.ProductType
import uk.co.zalmeto.app.utils.analytics2.PresentationStyle
import uk.co.zalmeto.app.utils.analytics2.ProductCategory2
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider
import uk.co.zalmeto.app.utils.isEspressoBuild
import uk.co.zalmeto.app.vertical.creditreport.helpers.isBoosted
import uk.co.zalmeto.app.vertical.marketplace.results.base.InfoSection
import uk.co.zalmeto.app.vertical.marketplace.results.base.LayoutWithViewModel
import uk.co.zalmeto.app.vertical.marketplace.results.base.LoadState as StatusBanner
import uk.co.zalmeto.app.vertical.marketplace.results.base.MarketplaceResultsModel.FilterAndSortKey
import uk.co.zalmeto.app.vertical.marketplace.results.base.MarketplaceResultsModel.LoadingTexts
import uk.co.zalmeto.app.vertical.marketplace.results.base.MarketplaceResultsModel.ResultsState
import uk.co.zalmeto.app.vertical.marketplace.results.base.MarketplaceResultsPresenter
import uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.AspireInfoViewModel
import uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.CreditCardsPromptViewModel
import uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.LoanHeaderViewModel
import uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.LoanSummary
import uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.TextItemViewModel
import uk.co.zalmeto.app.vertical.marketplace.results.model.SearchFormValues
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel
import uk.co.zalmeto.corvettesdk.leads.Leads
import uk.co.zalmeto.corvettesdk.productV2.LoansV2
import uk.co.zalmeto.corvettesdk.productV2.model.loans.LoanType
import uk.co.zalmeto.corvettesdk.productV2.model.loans.Loan
import uk.co.zalmeto.corvettesdk.productV2.model.shared.EligibilityResponse
import uk.co.zalmeto.corvettesdk.productV2.model.shared.Filter
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductExtras

/**
 * Connects the loans product service and the eligibility fetcher to the shared results flow, and
 * supplies the schedulers and client id from injected values.
 */
class LoanResultsPresenter @Inject constructor(
    override val model: LoanEligibilityFetcher,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    @Named("userAgentProduct") private val userAgent: String,
    private val featureFlags: FeatureFlagProvider,
    private val userDataHelper: UserDataHelper,
    private val analytics: AnalyticsEvents
) : MarketplaceResultsPresenter<Loan, LoansV2.LoansProductService, EligibilityResponse, LoanEligibilityFetcher>() {
    /**
     * Groups a loan by whether it is pre-approved and whether its pre-approved offer differs from
     * the search; the order of the constants has no effect on grouping.
     */
    enum class GuaranteeType {
        FULL_GUARANTEED,
        GUARANTEED_OFFER,
        OTHER
    }

    /**
     * Decides which notice, if any, goes at the top of a fresh result list.
     */
    enum class CreditProductKind {
        Aspire, Secured, None
    }

    /**
     * Callbacks set by the screen; each is invoked with ?., so an unset listener turns the
     * matching action into a no-op.
     */
    var infoListener: ((String, String) -> Unit)? = null
    var applyUrlListener: ((String) -> Unit)? = null
    var callbackListener: ((Loan, SearchFormValues, String?) -> Unit)? = null
    var responseListener: (() -> Unit)? = null
    var backListener: (() -> Unit)? = null
    var creditCardListener: (() -> Unit)? = null
    var scrollListener: ((Int) -> Unit)? = null
    var learnMoreListener: ((String) -> Unit)? = null

    /**
     * Most guarantee header rows the list can hold; the paging listener adds it to the loan
     * count.
     */
    override val sectionIndex: Int
        get() = 3

    override val subscribeScheduler: Scheduler
        get() = ioScheduler

    override val mainScheduler: Scheduler
        get() = uiScheduler

    override val clientId: String
        get() = userAgent

    private var partyVersion = 4

    override val requestId: String?
        get() {
            // Gives a party id only for the BOOST capability when the user is boosted and
            // partyVersion is 3; otherwise the result is null.
            val capabilities = userDataHelper.capabilities
            return capabilities[CapabilitiesModel.Type.BOOST]
                ?.partyId?.takeIf { partyVersion == 3 && capabilities.isBoosted }
        }

    override fun createResultItems(
        products: List<Loan>,
        initialResponse: ResultsState.HasProducts<Loan, EligibilityResponse>,
        filterAndSortKey: FilterAndSortKey,
        newProduct: Loan?,
        existingResultPresent: Boolean
    ): List<Pair<Int, ListItem>> {
        // Each entry pairs a layout resource with the view model bound into it, in display order.
        val items: MutableList<Pair<Int, ListItem>> = mutableListOf()
        val extras = initialResponse.state.loansExtras

        // The flag is read once per build, so every banner check within one call sees the same
        // value.
        val shouldDisplayCovidBanner = featureFlags.isEnabled("marketplace_loans_covid_banner")
        // A non-null newProduct means rows are being added after an existing product, so the top
        // notices are left out and the grouping state starts from that product.
        if (newProduct == null) {
            when (productKindOf(initialResponse, filterAndSortKey.filter)) {
                CreditProductKind.Aspire -> items += buildAspireHeader(initialResponse.state.resultSetId)
                CreditProductKind.Secured -> items += buildSecuredBanner()
                CreditProductKind.None -> {}
            }
        }

        var firstLoan = true
        
        // For the Guarantor filter the banner goes above all loan rows, with no check on
        // eligibility.
        if (filterAndSortKey.filter.displayName == "Guarantor" && shouldDisplayCovidBanner) {
            items += R.layout.view_loan_covid_banner to buildBanner()
        }

        // Starting from the previous product's eligibility keeps the zero-eligibility banner from
        // showing again at the start of a follow-on batch when the previous product had already
        // reached 0.
        var lastEligibility = newProduct?.eligibilityPercentage
        var bannerShown = false

        // Grouped headers are used only when counter offers apply; otherwise loans come in the
        // order given, with only the first row built without a margin.
        if (!isCounterOfferEnabled(filterAndSortKey)) {
            products.forEach {
                if (shouldShowCovidBanner(
                        initialResponse = initialResponse, filterSortState = filterAndSortKey,
                        product = it, lastEligibility = lastEligibility,
                        covidFlag = shouldDisplayCovidBanner, covidHidden = bannerShown
                    )) {
                    items += R.layout.view_loan_covid_banner to buildBanner()
                    bannerShown = true
                }
                lastEligibility = it.eligibilityPercentage
                items += R.layout.view_loan_item to buildLoanRow(it, extras, firstLoan)
                firstLoan = false
            }
        } else {
            // Seeding from newProduct means a batch that continues the same group gets no repeated
            // header; with no newProduct the first loan always gets a header, because null never
            // equals a type.
            var lastType = newProduct?.guaranteeType()

            // counts both header rows and loan rows added so far
            var itemCount = 0
            products.forEach {
                val currentType = it.guaranteeType()
                if (shouldShowCovidBanner(
                        initialResponse = initialResponse, filterSortState = filterAndSortKey,
                        product = it, lastEligibility = lastEligibility,
                        covidFlag = shouldDisplayCovidBanner, covidHidden = bannerShown
                    )) {
                    items += R.layout.view_loan_covid_banner to buildBanner()
                    bannerShown = true
                }
                lastEligibility = it.eligibilityPercentage
                // A header is added each time the type changes, so the products must already
                // arrive grouped by type, or the same header will appear more than once.
                val addingHeader = currentType != lastType

                if (addingHeader) {
                    items += R.layout.view_marketplace_item_header to buildGuaranteeSection(
                        currentType,
                        shouldShowPersonalHeader(itemCount, initialResponse, filterAndSortKey.filter)
                    )
                    itemCount++
                    lastType = currentType
                }
                items += R.layout.view_loan_item to buildLoanRow(it, extras, false)
                itemCount++
            }
        }
        return items
    }

    /**
     * The checks run in order, so a pre-approved loan with a valid alternate offer is always
     * GUARANTEED_OFFER. For example, real rate at 100 with no alternate offer gives
     * FULL_GUARANTEED, and real rate at 99 gives OTHER.
     */
    private fun Loan.guaranteeType(): GuaranteeType = when {
        hasRealRate() && eligibilityPercentage == 100 &&
                hasValidAlternateOffer -> GuaranteeType.GUARANTEED_OFFER
        hasRealRate() && eligibilityPercentage == 100 -> GuaranteeType.FULL_GUARANTEED
        else -> GuaranteeType.OTHER
    }

    /**
     * displayMark sets isFirst on the header, and each header's info tap sends its title and
     * explanation to infoListener.
     */
    fun buildGuaranteeSection(type: GuaranteeType, displayMark: Boolean): LoanHeaderViewModel = when (type) {
        GuaranteeType.FULL_GUARANTEED ->
            LoanHeaderViewModel(
                title = "Pre-approved loans",
                isFirst = displayMark,
                onContinue = {
                    infoListener?.invoke(
                        "Pre-approved loans",
                        "You\u2019re pre-approved for the term, rate and amount displayed."
                    )
                }
            )
        GuaranteeType.GUARANTEED_OFFER ->
            LoanHeaderViewModel(
                title = "Pre-approved loans with a different term and/or amount",
                isFirst = displayMark,
                onContinue = {
                    infoListener?.invoke(
                        "Pre-approved loans with a different term and/or amount",
                        "You\u2019re pre-approved for the term, rate and amount displayed. However, these loans have a different term and/or loan amount to your search criteria."
                    )
                }
            )
        GuaranteeType.OTHER -> {
            // The explanation depends on the current sort. For the APRC-weighted sort key it
            // explains representative rates, and for any other sort or a null state it explains
            // non-pre-approved loans.
            val message = when (filterSortState?.sortKey?.internalName) {
                "WeightedAnnualInterestAprc" ->
                    "Loans displayed are sorted by their APR representative rate. It\u2019s the rate most customers will get, but your individual rate may differ."
                else ->
                    "The following loans are not pre-approved but may offer a guaranteed rate at the term and amount you searched for."
            }
            LoanHeaderViewModel(
                title = "Loans that are not pre-approved",
                isFirst = displayMark,
                onContinue = {
                    infoListener?.invoke(
                        "Loans that are not pre-approved",
                        message
                    )
                }
            )
        }
    }

    /**
     * Order matters here: the Personal filter yields Aspire only when a Personal category is all
     * ineligible and the aspire flag is on, or None when either fails. The Secured filter always
     * yields Secured.
     */
    private fun productKindOf(response: ResultsState.HasProducts<Loan, EligibilityResponse>, filter: Filter): CreditProductKind = when {
        filter.internalName == LoanType.PERSONAL.label && response.extra.hasPersonalCategory() &&
                featureFlags.isEnabled("marketplace_loans_aspire") -> CreditProductKind.Aspire
        filter.internalName == LoanType.SECURED.label -> CreditProductKind.Secured
        else -> CreditProductKind.None
    }

    /**
     * The loading state shows an animation taken from the loan search array resource, together
     * with any loading texts.
     */
    override fun createStatusBanner(texts: LoadingTexts?): StatusBanner =
        StatusBanner.AnimationState(R.array.loan_search_animation, texts)

    /**
     * Missing extras give an amount and term of 0, and the term is multiplied by 12 before it is
     * passed. The tap lambdas capture this loan, so each row reports its own product.
     */
    private fun buildLoanRow(loan: Loan, loansExtras: ProductExtras?, noMargin: Boolean) =
        LoanSummary(
            loan,
            filterSortState?.filter?.displayName ?: "",
            loansExtras?.amount?.toInt() ?: 0,
            loansExtras?.term?.times(12) ?: 0,
            noMargin,
            { onApply(loan) },
            { onRequestCallback(loan) },
            { onMoreInfo(loan) },
            ::onHelpClick
        )

    /**
     * Only the parts that changed are tracked; with no old state, both filter and sort count as
     * changed.
     */
    override fun applyFilterAndSort(oldState: FilterAndSortKey?, new: FilterAndSortKey) {
        if (oldState?.filter != new.filter)
            analytics.trackVerticalFilter(ProductType.LOANS, new.filter.internalName)
        if (oldState?.sortKey != new.sortKey)
            analytics.trackVerticalSort(ProductType.LOANS, new.sortKey.internalName)
    }

    override fun resetState() {
        analytics.tracker().showUrl(ProductCategory2.LOANS.value)
    }

    /**
     * The Aspire header keeps the response's resultSetId so a later apply can tag its lead with
     * it.
     */
    private fun buildAspireHeader(applyId: String): Pair<Int, ListItem> =
        R.layout.view_aspire_loans to AspireInfoViewModel(
            ::goBackToSearchForm,
            { applyForLoan(applyId) },
            ::openAspireLearnMore,
            ::scrollToFirstLoanRow
        )

    private fun buildSecuredBanner(): Pair<Int, ListItem> =
        R.layout.view_loan_info_item to TextItemViewModel(UiText.Resource(R.string.secured_loans_legal_text))

    private fun buildBanner() =
        CreditCardsPromptViewModel(::goToCreditCardVertical)

    private fun goBackToSearchForm() {
        backListener?.invoke()
    }

    private fun goToCreditCardVertical() {
        analytics.tracker().refresh()
        creditCardListener?.invoke()
    }

    /**
     * The same URL choice is used both for the lead and for the page that opens, so the two always
     * match.
     */
    private fun aspireUrl() =
        if (userDataHelper.hasTimeline()) "https://partner-lender.example/partner/expert"
        else "https://partner-lender.example/partner/in-customer"

    private fun applyForLoan(applyId: String) {
        // This apply is reported at position 0 because it is not a row in the product list.
        analytics.trackVerticalApply(ProductType.LOANS, "LoansZeroPercentJourney", 0, ApplyAction.APPLY)
        sendAspireLead(applyId)
        applyUrlListener?.invoke(aspireUrl())
    }

    private fun onApply(loan: Loan) {
        // Nothing happens, not even tracking, when the loan has no apply URL.
        loan.applyUrl?.let {
            // Position is the loan's index in products; indexOf gives -1 if the loan is not there.
            analytics.trackVerticalApply(ProductType.LOANS, filterSortState?.filter?.displayName ?: "", products.indexOf(loan), ApplyAction.APPLY)
            analytics.tracker().updateField(ProductCategory2.LOANS.value, PresentationStyle.LIST, loan.providerName ?: "")
            analytics.tracker().setFieldValue(PresentationStyle.LIST, loan.providerName ?: "")
            // The lead goes out on its own subscription, and the URL is opened right away without
            // waiting for the lead to finish.
            addSubscription(model.submitLead(model.toLeadProduct(loan), formValues)
                .subscribe(LeadSentAction, LeadErrorConsumer))
            applyUrlListener?.invoke(it)
        }
    }

    private fun onHelpClick(info: InfoSection) {
        helpSubjectCallback?.invoke(info)
    }

    private fun onMoreInfo(loan: Loan) {
        analytics.trackVerticalDetail(ProductType.LOANS, ExpandState.MORE, products.indexOf(loan))
        // A fresh row is built for the detail layout with the current response's extras, so it
        // shows the same amount and term as the list row.
        setListener(LayoutWithViewModel(
            R.layout.view_loan_item_more_info,
            buildLoanRow(loan, currentResponse?.state?.loansExtras, false)
        ))
    }

    private fun onRequestCallback(loan: Loan) {
        analytics.trackVerticalApply(ProductType.LOANS, filterSortState?.filter?.displayName ?: "", products.indexOf(loan), ApplyAction.REQUEST_CALLBACK)
        // The phone number comes from the latest response's extras and is null when there is no
        // response.
        callbackListener?.invoke(loan, formValues, currentResponse?.state?.loansExtras?.clientPhoneNumber
        )
    }

    private fun openAspireLearnMore() {
        learnMoreListener?.invoke("LRDP9rKAMKmeyOsIoAu24")
    }

    private fun scrollToFirstLoanRow() {
        // Position 1 is the row right after the Aspire header, which sits at position 0 of a
        // freshly built list.
        scrollListener?.invoke(1)
    }

    override fun onResponseReceived(response: ResultsState<Loan, EligibilityResponse>) {
        // Empty results are reported as (true, false); results with products also report whether a
        // Personal category is all ineligible. Other states are not tracked.
        if (response is ResultsState.Empty)
            analytics.trackVerticalResults(ProductType.LOANS, true, false)
        else if (response is ResultsState.HasProducts<*, *>)
            analytics.trackVerticalResults(ProductType.LOANS, false, (response.extra as EligibilityResponse).hasPersonalCategory())
    }

    override fun onFailedResponse(response: ResultsState.Empty<Loan, EligibilityResponse>) {
        // Failures are only passed on to the screen; this presenter does no analytics or retry
        // here.
        responseListener?.invoke()
    }

    private fun sendAspireLead(applyId: String) {
        // The Aspire lead is recorded under its own provider name before it is sent, just as
        // onApply records the loan's provider.
        analytics.tracker().updateField(ProductCategory2.LOANS.value, PresentationStyle.LIST, "AspireMoney")
        analytics.tracker().setFieldValue(PresentationStyle.LIST, "AspireMoney")
        // Most lead fields are fixed values; only the URL, the result set id and the isMoi flag
        // change from call to call.
        val product = Leads.LeadProduct(
            "LoansZeroPercentJourney", "Personal", "0", "251909131",
            "https://marketplace.example/loans", aspireUrl(), "AspireMoney", applyId, "NotSet",
            "NotSet", userDataHelper.isMoi, false
        )
        addSubscription(model.submitLead(product, formValues)
            .subscribe(AspireLeadSentAction, AspireLeadErrorConsumer))
    }

    /**
     * The outcome of a lead is only logged. A failed lead does not undo the apply, because the URL
     * listener has already been called.
     */
    private object LeadSentAction : Action {
        override fun run() {
            timber.log.Timber.i("Successfully sent lead request")
        }
    }

    private object LeadErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            timber.log.Timber.e(throwable, "Failed to send lead request")
        }
    }

    private object AspireLeadSentAction : Action {
        override fun run() {
            timber.log.Timber.i("Successfully sent aspire lead")
        }
    }

    private object AspireLeadErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            timber.log.Timber.e(throwable, "Failed to send aspire lead")
        }
    }

    /**
     * Only the header at list position 0 is marked, and only when no Aspire notice sits above it,
     * so the list never shows two first-position markers.
     */
    private fun shouldShowPersonalHeader(
        listIndex: Int,
        initialResponse: ResultsState.HasProducts<Loan, EligibilityResponse>,
        filter: Filter
    ): Boolean = listIndex == 0 && productKindOf(initialResponse, filter) == CreditProductKind.None

    /**
     * The banner marks the first point where eligibility drops to 0 or below, once per build, for
     * the Personal filter with the flag on and a Personal max score under 80 (a missing category
     * counts as 0). For example, eligibilities 100, 40, 0, 0 with max score 60 put the banner
     * before the first 0.
     */
    private fun shouldShowCovidBanner(
        initialResponse: ResultsState.HasProducts<Loan, EligibilityResponse>,
        filterSortState: FilterAndSortKey, product: Loan,
        lastEligibility: Int?, covidFlag: Boolean, covidHidden: Boolean
    ) = (initialResponse.extra.categories.find { it.name == "Personal" }?.maxScore ?: 0) < 80
            && filterSortState.filter.displayName == "Personal"
            && covidFlag && !covidHidden
            && product.eligibilityPercentage <= 0
            && (lastEligibility == null || lastEligibility > 0)

    /**
     * True when any category whose name maps to PERSONAL reports that every product in it is
     * ineligible.
     */
    private fun EligibilityResponse.hasPersonalCategory(): Boolean =
        categories.any { LoanType.findByLabel(it.name) == LoanType.PERSONAL && it.allIneligible() }

    /**
     * Counter-offer grouping is turned off in Espresso builds even when the flag is on, so those
     * builds always get the flat list.
     */
    private fun isCounterOfferEnabled(filterSortState: FilterAndSortKey) =
        filterSortState.filter.internalName == LoanType.PERSONAL.label
                && featureFlags.isEnabled("marketplace_counter_offers")
                && !isEspressoBuild()
}
