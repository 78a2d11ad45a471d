package uk.co.zalmeto.corvettesdk.capabilities.model

import com.squareup.moshi.Json
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

object CapabilitiesModel {

    /**
     * Represents analytics.
     */
    @DoNotObfuscate
    data class Analytics(
        /**
         * Account type.
         */
        val accountType: String,
        /**
         * Global properties.
         */
        @Json(name = "global_properties")
        val globalProperties: List<AnalyticsProperty>?
    )

    /**
     * Represents an analytics property.
     */
    @DoNotObfuscate
    data class AnalyticsProperty(
        /**
         * Name of the property.
         */
        val name: String,
        /**
         * Value of the property.
         */
        val value: Any
    )

    /**
     * Represents an information.
     */
    @DoNotObfuscate
    data class Information(
        /**
         * State, [State.AVAILABLE] or [State.UNAVAILABLE].
         */
        val state: State,
        /**
         * List of [Vertical].
         */
        val verticals: List<Vertical>? = null,
        /**
         * Variant info.
         */
        val variant: Variant? = null,
        /**
         * Title.
         */
        val title: String? = null,
        /**
         * Icon.
         */
        val icon: String? = null,
        /**
         * Boolean to display in deals tab or not.
         */
        val displayInDealsTab: Boolean? = null,
        /**
         * Is boosted flag.
         */
        val isBoosted: Boolean? = null,
        /**
         * Version number.
         */
        val version: Int? = null,
        /**
         * Has proposition flag.
         */
        val hasProposition: Boolean? = null,
        /**
         * Status.
         */
        val status: String? = null,
        /**
         * Is connected flag.
         */
        val isConnected: Boolean? = null,
        /**
         * Show signup banner flag.
         */
        val showSignupBanner: Boolean? = null,
        /**
         * Party id.
         */
        val partyId: String? = null,
        /**
         * Show almost there banner flag.
         */
        val showAlmostThereBanner: Boolean? = null,
        /**
         * Show boost your score in more section flag.
         */
        val showBoostYourScoreInMore: Boolean? =null
    )

    /**
     * Represents a route.
     *
     * @property routeType [RouteType] route type enumerate value.
     * @property useAuthenticated use authenticated flag.
     * @property linkUri URI of the object.
     * @property experimentId experiment Id of object.
     * @property restart restart flag.
     * @property type [RouteType] route type enumerate value.
     * @property authenticated use authenticated flag.
     * @property uri URI of the object.
     */
    @DoNotObfuscate
    data class Route(
        @Json(name = "type") private val routeType: RouteType,
        @Json(name = "authenticated") private val useAuthenticated: Boolean?,
        @Json(name = "uri") private val linkUri: String?,
        val experimentId: String?,
        val restart: Boolean? = false
    ) {
        @Transient
        var type: RouteType
        @Transient
        var authenticated: Boolean
        @Transient
        var uri: String

        /**
         * Runs after the constructor properties are set, so the nullable JSON fields can be read
         * here: a missing authenticated becomes false and a missing uri becomes "" (never null),
         * so callers need no null checks.
         */
        init {
            this.type = routeType
            this.authenticated = useAuthenticated ?: false
            this.uri = linkUri ?: ""
        }
    }

    /**
     * Represents route types.
     */
    @DoNotObfuscate
    enum class RouteType {
        /**
         * App route type.
         */
        @Json(name = "app")
        APP,

        /**
         * Web view route type.
         */
        @Json(name = "webview")
        WEB_VIEW,

        /**
         * External browser route type.
         */
        @Json(name = "external-browser")
        EXTERNAL_BROWSER,

        /**
         * Internal browser route type.
         */
        @Json(name = "internal-browser")
        INTERNAL_BROWSER,

        /**
         * Unknown route type.
         */
        UNKNOWN
    }

    /**
     * Represents types of the state.
     */
    @DoNotObfuscate
    enum class State {
        /**
         * Available state
         */
        AVAILABLE,

        /**
         * Unavailable state.
         */
        UNAVAILABLE;

        /**
         * Lower-case form so that fromString(state.toString()) gives back the same State.
         */
        override fun toString(): String {
            return when (this) {
                AVAILABLE -> "available"
                UNAVAILABLE -> "unavailable"
            }
        }

        /**
         * State has no typeName field, so parsing lives here rather than going through the
         * constant names used by valueOf.
         */
        companion object {
            /**
             * Returns [AVAILABLE] for "available", [UNAVAILABLE] for anything else.
             */
            fun fromString(value: String?): State {
                // Matching is case-sensitive and null falls into else, so "Available", "", null or
                // any unexpected value all read as UNAVAILABLE.
                return when (value) {
                    "available" -> AVAILABLE
                    else -> UNAVAILABLE
                }
            }
        }
    }

    /**
     * Represents capability types.
     */
    @DoNotObfuscate
    enum class Type(private val typeName: String) {

        /**
         * Credit cards.
         */
        CREDIT_CARDS("creditCards"),

        /**
         * Loans.
         */
        LOANS("loans"),

        /**
         * Time line.
         */
        TIMELINE("timeline"),

        /**
         * Score factors.
         */
        SCORE_FACTORS("scoreFactors"),

        /**
         * Score.
         */
        SCORE("score"),

        /**
         * Contact form.
         */
        CONTACT_FORM("contactForm"),

        /**
         * Contact us online.
         */
        CONTACT_US_ONLINE("contactUsOnline"),

        /**
         * Contact us by phone.
         */
        CONTACT_US_BY_PHONE("contactUsByPhone"),

        /**
         * Credit summary free.
         */
        CREDIT_SUMMARY_FREE("Credit Summary"),

        /**
         * Credit summary paid.
         */
        CREDIT_SUMMARY_PAID("Daily Credit Report Summary"),

        /**
         * Credit report.
         */
        CREDIT_REPORT("Daily Credit Report"),

        /**
         * Upsell to CE.
         */
        UPSELL_TO_CE("upsellToCE"),

        /**
         * Is eligible for free trial CE.
         */
        IS_ELIGIBLE_FOR_FREE_TRIAL("isEligibleForCETrial"),

        /**
         * CE upsell news.
         */
        CE_UPSELL_NEWS("ceUpsellNews"),

        /**
         * Daily fraud report.
         */
        DAILY_FRAUD_REPORT("Daily Fraud Report"),

        /**
         * Alerts.
         */
        ALERTS("alerts"),

        /**
         * Cancel subscriptions.
         */
        CANCEL_SUBSCRIPTION("cancelSubscription"),

        /**
         * Monthly credit score.
         */
        MONTHLY_CREDIT_SCORE("Monthly Credit Score"),

        /**
         * Marketplace.
         */
        MARKETPLACE("marketplace"),

        /**
         * Score Improvement Planner.
         */
        SCORE_IMPROVEMENT_PLANNER("Score Improvement Planner"),

        /**
         * Boost.
         */
        BOOST("boost"),

        /**
         * Incentive.
         */
        INCENTIVE("incentive");

        /**
         * Returns the wire name, not the constant name, so string templates and logging show
         * values like "creditCards" or "Daily Credit Report" instead of CREDIT_CARDS.
         */
        override fun toString(): String {
            return typeName
        }

        companion object {

            /**
             * Factory method to return instance of the Type by [typeString].
             *
             * @param typeString name of the type.
             *
             * @return corresponding type object if success, null otherwise.
             */
            fun fromString(typeString: String): Type? {
                // Linear scan over every constant. The match is exact and case-sensitive against
                // typeName, so "Credit Summary" and "credit summary" do not map to the same value.
                // Names with spaces must match exactly, spaces included.
                for (type in values()) {
                    if (type.typeName == typeString) {
                        return type
                    }
                }
                // Unknown or newer capability names give null rather than throwing, so callers
                // must handle null and can skip entries they don't recognise.
                return null
            }
        }
    }

    /**
     * Represents a variant.
     */
    @DoNotObfuscate
    data class Variant(
        /**
         * Type of the variant.
         */
        val type: String = "",
        /**
         * Experiment id.
         */
        val experimentId: String = ""
    )

    /**
     * Represents a vertical.
     */
    @DoNotObfuscate
    data class Vertical(
        /**
         * Vertical id.
         */
        val id: String,
        /**
         * Vertical title.
         */
        val title: String,
        /**
         * Vertical subtitle.
         */
        val subtitle: String?,
        /**
         * Vertical icon.
         */
        val icon: String?,
        /**
         * Vertical route.
         */
        val route: Route,
        /**
         * Vertical analytics event.
         */
        val analyticsEvent: String?
    )
}
