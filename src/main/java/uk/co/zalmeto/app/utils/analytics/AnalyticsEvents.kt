/*
 * Declares the app's analytics calls: user identification and typed events for alerts, product
 * verticals, the marketplace, credit report sections, tooltips, show-more and show-less toggles,
 * popups and upsell flows. Many calls take an enum rather than a free string, which limits the
 * values a caller can send to the declared constants. tracker and loginTrace return helper objects
 * instead of recording an event, and reset and flush take no arguments.
 */
package uk.co.zalmeto.app.utils.analytics

import uk.co.zalmeto.app.utils.analytics2.ScreenListener
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.AnalyticsProperty

interface AnalyticsEvents {
    fun identifyUser(id: String)
    fun forgetUser(id: String)

    /**
     * screen is nullable, so implementations must accept calls where no screen name is known.
     */
    fun trackAlertView(screen: String?)
    fun trackAlertSeeAll(type: String?)

    fun trackDownloadPdf()

    /**
     * Product vertical used by the trackVertical calls below.
     */
    enum class ProductType(value: String) {
        CARDS("data"),
        LOANS("loans")
    }

    /**
     * Whether a detail row was expanded or collapsed, passed to trackVerticalDetail.
     */
    enum class ExpandState(value: String) {
        MORE("more"),
        LESS("less")
    }

    fun trackRowSelected(screen: String)

    /**
     * Which apply control was used, passed to trackVerticalApply.
     */
    enum class ApplyAction(value: String) {
        APPLY("apply"),
        APPLY_POPUP("apply-popup"),
        CONTINUE("continue"),
        REQUEST_CALLBACK("request_callback")
    }

    /**
     * Here the identifier is a single Int, whereas trackVerticalApply takes the account number as
     * a String and the lead id as a separate Int.
     */
    fun trackVerticalDetail(type: ProductType, expand: ExpandState, accountAndLeadId: Int)
    /**
     * cards and loans are independent flags, so both, either or neither may be true.
     */
    fun trackVerticalResults(type: ProductType, cards: Boolean, loans: Boolean)
    fun trackVerticalFilter(type: ProductType, screen: String)
    fun trackVerticalSort(type: ProductType, screen: String)
    fun trackVerticalApply(type: ProductType, accountNumber: String, leadId: Int, apply: ApplyAction)

    fun trackMarketplaceError(screen: String)
    fun trackMarketplaceViewed(screen: String)
    fun trackMarketplaceLead(screen: String)

    fun trackMoreLogout(screen: String)
    fun tracker(): ScreenListener
    fun loginTrace(): LoginTrace
    fun trackNotificationsView()
    fun trackContactSend(screen: String)
    fun trackCloseApp(screen: String?)

    /**
     * label holds the event string for each search kind, for example LOAN gives cs_loan_search.
     */
    enum class SearchType(val label: String) {
        CARD("cs_card_search"),
        LOAN("cs_loan_search"),
        MORTGAGE("cs_mortgage_search")
    }

    fun trackTypedEvent(type: SearchType)

    /**
     * Splits a failure into network or other for trackCsError and trackCrError.
     */
    enum class ConnectionType(val label: String) {
        NETWORK("network"),
        OTHER("other"),
    }

    fun trackCraeViewed()
    fun trackCsError(type: ConnectionType)
    fun trackCrError(type: ConnectionType)

    /**
     * Report sections for trackCardTapped; CARDS carries the label data rather than cards.
     */
    enum class ReportSection(val label: String) {
        CARDS("data"),
        LOANS("loans"),
        MORTGAGES("mortgages")
    }

    /**
     * isLink and hasLink are independent, giving four flag combinations for each section.
     */
    fun trackCardTapped(section: ReportSection, isLink: Boolean, hasLink: Boolean)
    /**
     * Takes QuickDetailsShowLess, declared further down, not ShowLessType.
     */
    fun trackShowLessDetail(type: QuickDetailsShowLess)
    fun trackRecordsPageSelected(record: String)
    fun trackAccountPageSelected(record: String)
    fun trackCrrsItemExpanded(screen: String)
    fun trackTooltipDetail(type: QuickDetailsTooltip)

    /**
     * ContinueCancel and ContinueCancelPopup share the same labels but are distinct types, so each
     * call accepts only its own enum.
     */
    enum class ContinueCancel(val label: String) {
        CONTINUE("continue"),
        CANCEL("cancel"),
    }

    fun trackViewOnlineDialog(continueCancel: ContinueCancel)
    fun trackDialogAction(continueCancel: ContinueCancel)

    /**
     * A single constant, so trackNavTab accepts only SUMMARY.
     */
    enum class SummaryAction(label: String) {
        SUMMARY("summary")
    }

    fun trackNavTab(screen: SummaryAction)
    fun trackManageAccount()

    /**
     * Four numbered article entries plus see-all, passed to trackLearnInteraction.
     */
    enum class ArticleAction(label: String) {
        ARTICLE_1("article_1"),
        ARTICLE_2("article_2"),
        ARTICLE_3("article_3"),
        ARTICLE_4("article_4"),
        SEE_ALL("see_all")
    }

    fun trackLearnInteraction(screen: ArticleAction)
    fun trackCancelSubscription()

    enum class ContinueCancelPopup(val label: String) {
        CONTINUE("continue"),
        CANCEL("cancel"),
    }

    fun trackCreditScoreBuilderList(popupAction: ContinueCancelPopup)

    enum class TooltipType(val label: String) {
        ACCOUNT("cr_tool_tip_acc"),
        ADDITIONAL_INFO("cr_tool_tip_add")
    }

    fun trackCsEvent(type: TooltipType)

    /**
     * Sections for trackCrSummaryError; OTHER is labelled other_accounts, and UNKNOWN sits
     * alongside the named sections.
     */
    enum class AccountSection(val label: String) {
        CARDS("data"),
        LOANS("loans"),
        MORTGAGES("mortgages"),
        OTHER("other_accounts"),
        UNKNOWN("unknown")
    }

    fun trackCrSummaryError(screen: AccountSection)

    /**
     * Profile sections for trackCrAdditionalInfoError, which also include an UNKNOWN entry.
     */
    enum class ProfileSection(val label: String) {
        PERSONAL_DETAILS("personal_details"),
        CONNECTIONS("connections"),
        RECENT_SEARCHES("recent_searches"),
        ADVERSE_EVENTS("adverse_events"),
        DISPUTES_AND_QUERIES("disputes_and_queries"),
        YOUR_EXPERIAN_BOOST("your_experian_boost"),
        UNKNOWN("unknown")
    }

    fun trackCrAdditionalInfoError(screen: ProfileSection)

    /**
     * These labels share the crpd_ prefix with ShowMoreType and ShowLessType.
     */
    enum class TitleTooltip(val label: String) {
        TITLE("crpd_title_tooltip"),
        PREVIOUS_ADDRESS("crpd_previous_addresses_tooltip"),
        ELECTORAL_ROLL("crpd_electoral_roll_tooltip"),
        OTHER_NAMES("crpd_other_names_tooltip"),
        FRAUD_VICTIMS("crpd_fraud_victims_tooltip")
    }

    fun trackTooltip(type: TitleTooltip)

    fun trackCrpdViewed()

    /**
     * Each constant has a ShowLessType counterpart with the same name, and the two labels differ
     * only in the show_more or show_less suffix.
     */
    enum class ShowMoreType(val label: String) {
        PREVIOUS_ADDRESS("crpd_previous_addresses_show_more"),
        ELECTORAL_ROLL("crpd_electoral_roll_show_more"),
        OTHER_NAMES("crpd_other_names_show_more"),
        FRAUD_VICTIMS("crpd_fraud_victims_show_more")
    }

    fun trackShowMoreDetail(type: ShowMoreType)

    enum class ShowLessType(val label: String) {
        PREVIOUS_ADDRESS("crpd_previous_addresses_show_less"),
        ELECTORAL_ROLL("crpd_electoral_roll_show_less"),
        OTHER_NAMES("crpd_other_names_show_less"),
        FRAUD_VICTIMS("crpd_fraud_victims_show_less")
    }

    fun trackShowLessInfo(type: ShowLessType)

    enum class PopupAction(val label: String) {
        CONTINUE("continue"),
        CANCEL("cancel"),
        CLOSE("close")
    }

    fun trackPopupAction(action: PopupAction)

    /**
     * The crae_ enums go to trackShowMoreBrief, trackShowLessAction and trackTooltipInfo, and are
     * matched by enum type rather than by method name.
     */
    enum class ShowMoreRecord(val label: String) {
        PUBLIC_RECORD("crae_public_record_show_more"),
        GAIN("crae_gain_show_more")
    }

    enum class ShowLessRecord(val label: String) {
        PUBLIC_RECORD("crae_public_record_show_less"),
        GAIN("crae_gain_show_less")
    }

    enum class RecordTooltip(val label: String) {
        TITLE("crae_title_tooltip"),
        PUBLIC_RECORD("crae_public_record_tooltip"),
        GAIN("crae_gain_tooltip")
    }

    /**
     * The crc_ enums: this one goes to trackTooltipShown, while ShowMoreCredit and ShowLessCredit
     * cover the same two linked sections for trackShowMore and trackShowLess.
     */
    enum class CreditTooltip(val label: String) {
        TITLE("crc_title_tooltip"),
        LINKED_ADDRESSES("crc_linked_addresses_tooltip"),
        LINKED_PEOPLE("crc_linked_people_tooltip")
    }

    fun trackTooltipInfo(type: RecordTooltip)
    fun trackShowMoreBrief(type: ShowMoreRecord)
    fun trackShowLessAction(type: ShowLessRecord)
    fun trackTooltipShown(type: CreditTooltip)

    enum class ShowMoreCredit(val label: String) {
        LINKED_ADDRESSES("crc_linked_addresses_show_more"),
        LINKED_PEOPLE("crc_linked_people_show_more")
    }

    fun trackShowMore(type: ShowMoreCredit)

    enum class ShowLessCredit(val label: String) {
        LINKED_ADDRESSES("crc_linked_addresses_show_less"),
        LINKED_PEOPLE("crc_linked_people_show_less")
    }

    fun trackShowLess(type: ShowLessCredit)

    /**
     * Quick-details (crqd_) enums; QuickDetailsShowMore goes to trackShowMoreQuickDetail, and
     * QuickDetailsShowLess goes to trackShowLessDetail above.
     */
    enum class QuickDetailsTooltip(val label: String) {
        TITLE("crqd_title_tooltip")
    }

    enum class QuickDetailsShowMore(val label: String) {
        USEFUL_ADDRESSES("crqd_useful_addresses_show_more"),
        CORRECTION_NOTICES("crqd_correction_notices_show_more")
    }

    fun trackShowMoreQuickDetail(type: QuickDetailsShowMore)

    enum class QuickDetailsShowLess(val label: String) {
        USEFUL_ADDRESSES("crqd_useful_addresses_show_less"),
        CORRECTION_NOTICES("crqd_correction_notices_show_less")
    }

    fun trackCrViewOnline(screen: String?)

    fun trackCrcViewed()
    fun trackCrqdViewed()
    fun trackPageView()

    fun trackToggle(enabled: Boolean)

    /**
     * properties carries the capability analytics properties; score and scoreBand are added to them.
     */
    fun trackScoreSummary(score: Int, scoreBand: String, accountType: String, properties: List<AnalyticsProperty>?)


    /**
     * Identifies the final card of an upsell v2 flow and is stored in UpsellV2Info.
     */
    enum class CardFinalAction(val label: String) {
        CARD_CREDIT_SCORE_BUILDER("card_credit_score_builder"),
        CARD_FULL_CREDIT_REPORT("card_full_credit_report"),
        CARD_CREDIT_REPORT_ALERTS("card_credit_report_alerts"),
        CARD_CREDIT_SCORE_INFLUENCERS("card_credit_score_influencers"),
        CARD_EXPERT_SUPPORT("card_expert_support"),
        CARD_CREDIT_FUTURE("card_credit_future"),
        CARD_MORE_INFORMATION("card_more_information")
    }

    /**
     * Details sent with trackCardChoice: the final card, seconds spent, the number of cards
     * viewed, and whether the button bounced.
     */
    data class UpsellV2Info(
        val finalCard: CardFinalAction,
        val timeSpentSeconds: Int,
        val numberOfCardsViewed: Int,
        val buttonBounced: Boolean
    )

    /**
     * CtaAction goes to trackUpsellChoice and UpsellAction to trackCardChoice; both have CONTINUE
     * and CANCEL, but with different labels, for example cta_continue versus
     * ce_upsell_cta_v2_popup_cta.
     */
    enum class CtaAction(val label: String) {
        CONTINUE("cta_continue"),
        CANCEL("cta_cancel")
    }

    enum class UpsellAction(val label: String) {
        CONTINUE("ce_upsell_cta_v2_popup_cta"),
        CANCEL("ce_upsell_cta_v2_cancel")
    }

    fun trackUpsellChoice(action: CtaAction)
    fun trackCardChoice(action: UpsellAction, info: UpsellV2Info)
    /**
     * Reports the upsell call-to-action with the screen it was on and the upsell variant.
     */
    fun trackUpsellCta(screenName: String?, upsellVariant: Int)
    /**
     * AnalyticsTracker declares the same reset and flush pair.
     */
    fun reset()
    fun flush()
}
