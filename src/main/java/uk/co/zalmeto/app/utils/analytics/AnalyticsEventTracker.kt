/*
 * Turns the app's analytics calls, declared by AnalyticsEvents, into calls on one injected
 * AnalyticsTracker. Each override picks an event name from the companion constants, a literal or
 * an enum label, builds a small property map from its arguments, and makes one or more tracker
 * calls. Many label-only methods skip the property map and pass a single string to
 * analytics.identifyUser. trackScoreSummary and trackToggle write profile and super properties
 * instead of events. The only state is the two injected collaborators and one LoginTrace built at
 * construction.
 */
package uk.co.zalmeto.app.utils.analytics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import uk.co.zalmeto.app.utils.analytics2.ScreenListener
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.AnalyticsProperty
import uk.co.zalmeto.corvettesdk.utils.IsoDateUtils

/**
 * The constructor is internal, so instances are created only from within this module; every method
 * below is stateless apart from the injected tracker, listener and loginTrace.
 */
class AnalyticsEventTracker internal constructor(
    private val analytics: AnalyticsTracker,
    private val v2: ScreenListener
) : AnalyticsEvents {

    /**
     * Returns the ScreenListener passed in at construction, unchanged, so callers reach it through
     * the AnalyticsEvents interface.
     */
    override fun tracker(): ScreenListener = v2

    /**
     * Built once per tracker over the same AnalyticsTracker, so login trace data goes to the same
     * sink as every other call here.
     */
    private val loginTrace = LoginTrace(analytics)

    /**
     * Returns that one instance on every call, so any state LoginTrace keeps lasts as long as this
     * tracker.
     */
    override fun loginTrace(): LoginTrace = loginTrace

    companion object {
        /**
         * These strings are sent as event names and property keys; changing a value changes what
         * the analytics side records, while the Kotlin names are used only inside this class.
         */
        private const val MARKETPLACE_LEAD_EVENT = "marketplace_webview_lead"
        private const val SCREEN_NAME_KEY = "screen_name"

        private const val VERTICAL_NAME_KEY = "vertical_name"
        private const val VERTICAL_TYPE_KEY = "vertical_type"
        private const val VERTICAL_NO_RESULTS_KEY = "vertical_no_results"
        private const val VERTICAL_NO_ELIGIBILITY_KEY = "vertical_no_eligibility_results"
        private const val VERTICAL_FILTER_KEY = "vertical_filter_name"
        private const val VERTICAL_SORT_KEY = "vertical_sort_name"
        private const val VERTICAL_DETAIL_KEY = "vertical_detail"
        private const val VERTICAL_POSITION_KEY = "vertical_position"
        private const val VERTICAL_APPLY_TYPE_KEY = "vertical_apply_type"

        private const val NOTIFICATIONS_VIEW_EVENT = "notifications_view"

        private const val UPSELL_VARIANT_KEY = "upsell_variant"
        private const val NAME_KEY = "name"
        private const val INTERACTION_TYPE_KEY = "interaction_type"
        private const val TAB_KEY = "tab"
        private const val ERROR_TYPE_KEY = "error_type"
        private const val CARD_NAME_KEY = "card_name"
        private const val NO_PRODUCT_KEY = "no_product"
        private const val NO_TIP_KEY = "no_tip"
        private const val USER_CHOICE_KEY = "user_choice"
        private const val TYPE_KEY = "type"


        /**
         * Event names below are plain vals rather than const, but they are read the same way as
         * the const keys above.
         */
        private val UPSELL_CTA_EVENT = "upsell_cta"
        private val MORE_LOGOUT_EVENT = "more_logout"
        private val MORE_CONTACT_SEND_EVENT = "more_contact_send"
        private val CLOSE_APP_EVENT = "close_app"

        private val VERTICAL_RESULT_VIEW_EVENT = "vertical_result_view"
        private val VERTICAL_CHANGE_FILTER_EVENT = "vertical_change_filter"
        private val VERTICAL_CHANGE_SORT_EVENT = "vertical_change_sort"
        private val VERTICAL_MORE_DETAIL_EVENT = "vertical_more_detail"
        private val VERTICAL_APPLY_EVENT = "vertical_apply"

        private val MANAGE_ACCOUNT_EVENT = "manage_account"
        private val CANCEL_SUBSCRIPTION_EVENT = "cancel_subscription"
        private val LEARN_INTERACTIONS_EVENT = "learn_interactions"

        private val NAV_BAR_EVENT = "nav_bar"
        private val CS_ERROR_EVENT = "cs_error"
        private val CR_ERROR_EVENT = "cr_error"
        private val CS_FAQ_EVENT = "cs_faq"

        private val CS_INTERACTION_EVENT = "cs_interaction"
        private val UPSELL_POPUP_BUTTON_EVENT = "upsell_popup_button"
        private val CS_MORTGAGE_CTA_EVENT = "cs_mortgage_cta"
        private val CR_SUMMARY_ERROR_EVENT = "cr_summary_error"
        private val CR_ADDITIONAL_INFO_ERROR_EVENT = "cr_additional_info_error"

        private val ALERT_VIEW_EVENT = "alert_view"
        private val ALERT_SEE_ALL_EVENT = "alert_see_all"

        private val MARKETPLACE_ERROR_EVENT = "marketplace_webview_error"
        private val MARKETPLACE_VIEWED_EVENT = "marketplace_webview_viewed"

        /**
         * Locale.UK fixes the digits and separators used, whatever the device locale is.
         */
        private val DATE_ONLY_FORMATTER = SimpleDateFormat("yyyy-MM-dd", Locale.UK)

        private val DATE_AND_TIME_FORMATTER = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.UK)

        /**
         * Sets UTC on the shared formatter before every format, so the day reported is the UTC day
         * and not the device's; a Date at 00:30 UK summer time formats as the previous calendar
         * day.
         */
        private fun formatDateOnly(date: Date): String {
            DATE_ONLY_FORMATTER.timeZone = IsoDateUtils.utcTimeZone
            return DATE_ONLY_FORMATTER.format(date)
        }
    }

    /**
     * Passes a fixed name as the only argument to identifyUser, with no property map; many
     * label-only methods below use the same call with an enum label.
     */
    override fun trackCrpdViewed() {
        analytics.identifyUser("crpd_viewed")
    }

    /**
     * A null screen name is sent as an empty string, so the screen_name key is always present; the
     * variant is stored as an Int, not a string.
     */
    override fun trackUpsellCta(screenName: String?, upsellVariant: Int) {
        analytics.trackEventWithProperties(UPSELL_CTA_EVENT, HashMap<String, Any>().apply {
            this[SCREEN_NAME_KEY] = screenName ?: ""
            this[UPSELL_VARIANT_KEY] = upsellVariant
        })
    }

    /**
     * The property key here is the literal "choice", not one of the companion keys.
     */
    override fun trackCreditScoreBuilderList(choice: AnalyticsEvents.ContinueCancelPopup) {
        analytics.trackEventWithProperties("credit_score_builder_list", hashMapOf("choice" to choice.label))
    }

    override fun trackShowMore(showMore: AnalyticsEvents.ShowMoreCredit) {
        analytics.identifyUser(showMore.label)
    }

    override fun trackTooltip(tooltip: AnalyticsEvents.TitleTooltip) {
        analytics.identifyUser(tooltip.label)
    }

    override fun trackCrqdViewed() {
        analytics.identifyUser("crqd_viewed")
    }

    override fun trackUpsellChoice(upsellChoice: AnalyticsEvents.CtaAction) {
        analytics.trackEventWithProperties(UPSELL_POPUP_BUTTON_EVENT, hashMapOf(NAME_KEY to upsellChoice.label))
    }

    /**
     * Sends the enum constant's name rather than a label, so renaming the constant changes the
     * recorded value.
     */
    override fun trackLearnInteraction(type: AnalyticsEvents.ArticleAction) {
        analytics.trackEventWithProperties(LEARN_INTERACTIONS_EVENT, HashMap<String, Any>().apply {
            this[INTERACTION_TYPE_KEY] = type.name
        })
    }

    override fun trackMarketplaceLead(screenName: String) {
        analytics.trackEventWithProperties(MARKETPLACE_LEAD_EVENT, hashMapOf(SCREEN_NAME_KEY to screenName))
    }

    /**
     * Makes four tracker calls in order: a people property for the first login date, then one
     * merged map sent as super properties, as people properties and set as super properties.
     */
    override fun trackScoreSummary(score: Int, scoreBand: String, accountType: String, properties: List<AnalyticsProperty>?) {
        val now = Date()
        // The date is today's date from formatDateOnly, in yyyy-MM-dd form in UTC, sent with the
        // extra flag true; it is written before the merged map.
        analytics.trackPeopleProperties(mapOf("first_app_login_date" to formatDateOnly(now)), true)
        val superProperties = mutableMapOf<String, Any>().apply {
            // Each AnalyticsProperty becomes a name-to-value pair; putAll inserts in list order,
            // so a duplicate name keeps its last value, and a null list adds nothing.
            properties?.let { list -> putAll(list.map { property ->
                property.run { name to value }
            }) }
        }.apply {
            // Written after the list, so these three keys override any same-named entry: a list
            // holding score 1 and region x, with score 700, ends as score 700 and region x.
            this["score"] = score
            this["score_band"] = scoreBand
            this["account_type"] = accountType
        }
        // The same map object goes to all three calls.
        analytics.trackSuperProperties(superProperties)
        analytics.trackPeopleProperties(superProperties)
        analytics.setSuperProperties(superProperties)
    }

    override fun trackShowMoreQuickDetail(showMore: AnalyticsEvents.QuickDetailsShowMore) {
        analytics.identifyUser(showMore.label)
    }

    /**
     * Sends the CS_FAQ_EVENT string through identifyUser with no properties.
     */
    override fun trackPageView() {
        analytics.identifyUser(CS_FAQ_EVENT)
    }

    override fun trackCrViewOnline(screenName: String?) {
        // A null screen name becomes an empty string before hashMapOf builds the single-entry map.
        analytics.trackEventWithProperties("cr_view_online", hashMapOf(SCREEN_NAME_KEY to (screenName ?: "")))
    }

    override fun trackRowSelected(rowReference: String) {
        analytics.identifyUser(rowReference)
    }

    /**
     * verticalName is stored as whatever its toString returns, next to the sort name as given.
     */
    override fun trackVerticalSort(verticalName: AnalyticsEvents.ProductType, sortName: String) {
        analytics.trackEventWithProperties(VERTICAL_CHANGE_SORT_EVENT, HashMap<String, Any>().apply {
            this[VERTICAL_SORT_KEY] = sortName
            this[VERTICAL_NAME_KEY] = verticalName.toString()
        })
    }

    override fun trackTypedEvent(type: AnalyticsEvents.SearchType) {
        analytics.identifyUser(type.label)
    }

    override fun trackShowLess(showLess: AnalyticsEvents.ShowLessCredit) {
        analytics.identifyUser(showLess.label)
    }

    /**
     * A single-entry map is sent to trackSuperProperties and then setSuperProperties; no event is
     * tracked.
     */
    override fun trackToggle(notificationsEnabled: Boolean) {
        mapOf("notifications_enabled" to notificationsEnabled).let {
            analytics.trackSuperProperties(it)
            analytics.setSuperProperties(it)
        }
    }

    override fun trackTooltipInfo(tooltip: AnalyticsEvents.RecordTooltip) {
        analytics.identifyUser(tooltip.label)
    }

    override fun trackShowMoreBrief(showMore: AnalyticsEvents.ShowMoreRecord) {
        analytics.identifyUser(showMore.label)
    }

    override fun trackViewOnlineDialog(buttonName: AnalyticsEvents.ContinueCancel) {
        analytics.trackEventWithProperties("cr_view_online_ext_dialog", hashMapOf(NAME_KEY to buttonName.label))
    }

    /**
     * Records page and account page events use literal event names and keys rather than companion
     * constants.
     */
    override fun trackRecordsPageSelected(pageType: String) {
        analytics.trackEventWithProperties("crrs_page_selected", hashMapOf("crrs_page_type" to pageType))
    }

    /**
     * Both flags are sent as Booleans next to the card label.
     */
    override fun trackCardTapped(name: AnalyticsEvents.ReportSection, noProduct: Boolean, noTip: Boolean) {
        analytics.trackEventWithProperties(CS_INTERACTION_EVENT, HashMap<String, Any>().apply {
            this[CARD_NAME_KEY] = name.label
            this[NO_PRODUCT_KEY] = noProduct
            this[NO_TIP_KEY] = noTip
        })
    }

    override fun trackShowLessInfo(showLess: AnalyticsEvents.ShowLessType) {
        analytics.identifyUser(showLess.label)
    }

    override fun trackAccountPageSelected(title: String) {
        analytics.trackEventWithProperties("cra_page_selected", hashMapOf("cra_page_title" to title))
    }

    override fun trackDownloadPdf() {
        analytics.identifyUser("cr_download_pdf")
    }

    /**
     * Forwards the id to analytics.trackScreen; analytics.identifyUser is not called here.
     */
    override fun identifyUser(userId: String) {
        analytics.trackScreen(userId)
    }

    override fun trackVerticalFilter(verticalName: AnalyticsEvents.ProductType, filterName: String) {
        analytics.trackEventWithProperties(VERTICAL_CHANGE_FILTER_EVENT, HashMap<String, Any>().apply {
            this[VERTICAL_FILTER_KEY] = filterName
            this[VERTICAL_NAME_KEY] = verticalName.toString()
        })
    }

    /**
     * Forwards the id to analytics.trackAction.
     */
    override fun forgetUser(userId: String) {
        analytics.trackAction(userId)
    }

    /**
     * A null screen name is sent as an empty string.
     */
    override fun trackAlertView(screenName: String?) {
        analytics.trackEventWithProperties(ALERT_VIEW_EVENT, hashMapOf(SCREEN_NAME_KEY to (screenName ?: "")))
    }

    override fun trackCsEvent(type: AnalyticsEvents.TooltipType) {
        analytics.identifyUser(type.label)
    }

    override fun trackCrcViewed() {
        analytics.identifyUser("crc_viewed")
    }

    override fun trackShowLessDetail(showLess: AnalyticsEvents.QuickDetailsShowLess) {
        analytics.identifyUser(showLess.label)
    }

    override fun trackNotificationsView() {
        analytics.identifyUser(NOTIFICATIONS_VIEW_EVENT)
    }

    override fun trackShowLessAction(showLess: AnalyticsEvents.ShowLessRecord) {
        analytics.identifyUser(showLess.label)
    }

    override fun trackMarketplaceViewed(screenName: String) {
        analytics.trackEventWithProperties(MARKETPLACE_VIEWED_EVENT, hashMapOf(SCREEN_NAME_KEY to screenName))
    }

    override fun trackPopupAction(choice: AnalyticsEvents.PopupAction) {
        analytics.trackEventWithProperties("credit_score_builder_notification", hashMapOf("choice" to choice.label))
    }

    /**
     * flush and reset below pass straight through to the tracker with no extra work.
     */
    override fun flush() {
        analytics.flush()
    }

    override fun trackShowMoreDetail(showMore: AnalyticsEvents.ShowMoreType) {
        analytics.identifyUser(showMore.label)
    }

    /**
     * Builds the map first; hashMapOf infers string values here, since the only entry is the
     * label.
     */
    override fun trackCrError(type: AnalyticsEvents.ConnectionType) {
        val eventProperties = hashMapOf(ERROR_TYPE_KEY to type.label)
        analytics.trackEventWithProperties(CR_ERROR_EVENT, eventProperties)
    }

    override fun trackManageAccount() {
        analytics.identifyUser(MANAGE_ACCOUNT_EVENT)
    }

    override fun trackMarketplaceError(screenName: String) {
        analytics.trackEventWithProperties(MARKETPLACE_ERROR_EVENT, hashMapOf(SCREEN_NAME_KEY to screenName))
    }

    override fun trackMoreLogout(screenName: String) {
        analytics.trackEventWithProperties(MORE_LOGOUT_EVENT, HashMap<String, Any>().apply {
            this[SCREEN_NAME_KEY] = screenName
        })
    }

    /**
     * The event name is choice.label itself, so each UpsellAction is recorded as its own event;
     * the four info fields go as property values, time_spent taken from timeSpentSeconds.
     */
    override fun trackCardChoice(choice: AnalyticsEvents.UpsellAction, info: AnalyticsEvents.UpsellV2Info) {
        analytics.trackEventWithProperties(choice.label, mapOf(
                "final_card" to info.finalCard.label,
                "time_spent" to info.timeSpentSeconds,
                "number_of_cards_viewed" to info.numberOfCardsViewed,
                "button_bounced" to info.buttonBounced
        ))
    }

    /**
     * Sends the enum constant's name as the tab value.
     */
    override fun trackNavTab(tab: AnalyticsEvents.SummaryAction) {
        analytics.trackEventWithProperties(NAV_BAR_EVENT, HashMap<String, Any>().apply {
            this[TAB_KEY] = tab.name
        })
    }

    /**
     * The error type goes under the plain "type" key, the same key trackCrSummaryError uses.
     */
    override fun trackCrAdditionalInfoError(type: AnalyticsEvents.ProfileSection) {
        analytics.trackEventWithProperties(CR_ADDITIONAL_INFO_ERROR_EVENT, hashMapOf(TYPE_KEY to type.label))
    }

    /**
     * The recorded position is one more than the argument: position 0 is sent as 1, position 4 as
     * 5. detail goes as its toString.
     */
    override fun trackVerticalDetail(verticalName: AnalyticsEvents.ProductType, detail: AnalyticsEvents.ExpandState, position: Int) {
        analytics.trackEventWithProperties(VERTICAL_MORE_DETAIL_EVENT, HashMap<String, Any>().apply {
            this[VERTICAL_NAME_KEY] = verticalName.toString()
            this[VERTICAL_DETAIL_KEY] = detail.toString()
            this[VERTICAL_POSITION_KEY] = position + 1
        })
    }

    override fun trackCancelSubscription() {
        analytics.identifyUser(CANCEL_SUBSCRIPTION_EVENT)
    }

    override fun trackTooltipDetail(tooltip: AnalyticsEvents.QuickDetailsTooltip) {
        analytics.identifyUser(tooltip.label)
    }

    /**
     * Both flags are sent as Booleans, so a view with results but no eligible products sends false
     * and true.
     */
    override fun trackVerticalResults(verticalName: AnalyticsEvents.ProductType, noResults: Boolean, noEligibility: Boolean) {
        analytics.trackEventWithProperties(VERTICAL_RESULT_VIEW_EVENT, HashMap<String, Any>().apply {
            this[VERTICAL_NAME_KEY] = verticalName.toString()
            this[VERTICAL_NO_RESULTS_KEY] = noResults
            this[VERTICAL_NO_ELIGIBILITY_KEY] = noEligibility
        })
    }

    /**
     * A null screen name is sent as an empty string.
     */
    override fun trackCloseApp(screenName: String?) {
        analytics.trackEventWithProperties(CLOSE_APP_EVENT, HashMap<String, Any>().apply {
            this[SCREEN_NAME_KEY] = screenName ?: ""
        })
    }

    /**
     * The label goes under user_choice, not name, unlike the other ContinueCancel event above.
     */
    override fun trackDialogAction(choice: AnalyticsEvents.ContinueCancel) {
        analytics.trackEventWithProperties(CS_MORTGAGE_CTA_EVENT, hashMapOf(USER_CHOICE_KEY to choice.label))
    }

    override fun reset() {
        analytics.reset()
    }

    /**
     * Uses the same crrs_page_type key as trackRecordsPageSelected, so both events can be grouped
     * by page type.
     */
    override fun trackCrrsItemExpanded(pageType: String) {
        analytics.trackEventWithProperties("crrs_item_expanded", hashMapOf("crrs_page_type" to pageType))
    }

    /**
     * The key "contact_category" is a literal, not a companion constant.
     */
    override fun trackContactSend(category: String) {
        analytics.trackEventWithProperties(MORE_CONTACT_SEND_EVENT, HashMap<String, Any>().apply {
            this["contact_category"] = category
        })
    }

    override fun trackCrSummaryError(type: AnalyticsEvents.AccountSection) {
        analytics.trackEventWithProperties(CR_SUMMARY_ERROR_EVENT, hashMapOf(TYPE_KEY to type.label))
    }

    /**
     * Same property shape as trackCrError but under CS_ERROR_EVENT, so score and report errors
     * stay apart.
     */
    override fun trackCsError(type: AnalyticsEvents.ConnectionType) {
        analytics.trackEventWithProperties(CS_ERROR_EVENT, HashMap<String, Any>().apply {
            this[ERROR_TYPE_KEY] = type.label
        })
    }

    /**
     * Position is shifted by one as in trackVerticalDetail, so position 2 is sent as 3; applyType
     * goes as its toString.
     */
    override fun trackVerticalApply(verticalName: AnalyticsEvents.ProductType, verticalType: String, position: Int, applyType: AnalyticsEvents.ApplyAction) {
        analytics.trackEventWithProperties(VERTICAL_APPLY_EVENT, HashMap<String, Any>().apply {
            this[VERTICAL_NAME_KEY] = verticalName.toString()
            this[VERTICAL_TYPE_KEY] = verticalType
            this[VERTICAL_POSITION_KEY] = position + 1
            this[VERTICAL_APPLY_TYPE_KEY] = applyType.toString()
        })
    }

    override fun trackCraeViewed() {
        analytics.identifyUser("crae_viewed")
    }

    /**
     * A null screen name is sent as an empty string.
     */
    override fun trackAlertSeeAll(screenName: String?) {
        analytics.trackEventWithProperties(ALERT_SEE_ALL_EVENT, hashMapOf(SCREEN_NAME_KEY to (screenName ?: "")))
    }

    /**
     * Sends only the tooltip label through identifyUser, like the other tooltip methods.
     */
    override fun trackTooltipShown(tooltip: AnalyticsEvents.CreditTooltip) {
        analytics.identifyUser(tooltip.label)
    }

}
