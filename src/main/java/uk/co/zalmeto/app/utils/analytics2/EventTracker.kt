/*
 * Implements ScreenListener by turning every callback into exactly one analytics event and
 * forwarding it to the injected AnalyticsTracker. A callback either calls sendEventName for a bare
 * event or calls buildEvent with EventProperty-to-value pairs, and then calls logEvent on the
 * resulting Event. logEvent swaps each property key for its string name and passes the event name
 * and the parameter map to trackEventWithProperties. Event names and property keys are singleton
 * objects that subclass the nested EventName and EventProperty classes. The only state the tracker
 * holds is the injected AnalyticsTracker, and every call builds a fresh Event, so calls can arrive
 * in any order.
 */
package uk.co.zalmeto.app.utils.analytics2

import uk.co.zalmeto.app.deeplink.DeeplinkData
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker
import uk.co.zalmeto.corvettesdk.forms.FormModel.VerticalType

internal class EventTracker(
    private val analytics: AnalyticsTracker,
) : ScreenListener {

    override fun logEvent(location: ScreenName) {
        buildEvent(
            eventName = CcCtaEvent,
            CtaLocationKey to location.value
        ).logEvent()
    }

    override fun onBack() {
        sendEventName(YourAccountCancelSubscriptionCtaEvent)
    }

    /**
     * The values in one event can have mixed types: timeSpent goes out as an Int, while the other
     * properties go out as strings taken from .value.
     */
    override fun logEventWithPlatform(location: ScreenName, variant: String, timeSpent: Int, journey: Platform) {
        buildEvent(
            eventName = CeUpsellCtaPopupCtaEvent,
            CtaLocationKey to location.value,
            VariantKey to variant,
            TimeSpentKey to timeSpent,
            JourneyProperty to journey.value
        ).logEvent()
    }

    override fun onPause() {
        sendEventName(HpTimelineBoostActiveInteractionEvent)
    }

    override fun showNextStep() {
        sendEventName(SetupBiometricsViewEvent)
    }

    /**
     * Building a map and then spreading it as varargs gives the same properties as listing the
     * pairs directly, because the three keys are distinct singletons.
     */
    override fun trackEvent(location: ScreenName, variant: String, timeSpent: Int) {
        buildEvent(
            eventName = CeUpsellCancelEvent,
            *mapOf(
                CtaLocationKey to location.value,
                VariantKey to variant,
                TimeSpentKey to timeSpent
            ).toList().toTypedArray()
        ).logEvent()
    }

    override fun setRating(scoreBand: CreditRating) {
        buildEvent(
            eventName = MarketplaceScorebandTooltipEvent,
            ScorebandProperty to scoreBand.value
        ).logEvent()
    }

    /**
     * The event name is built from the caller's string rather than a predefined object, and the
     * location is always COMPARISON_HUB regardless of the caller.
     */
    override fun showLabel(event: String) {
        buildEvent(
            eventName = Event.EventName(event),
            CtaLocationKey to ScreenName.COMPARISON_HUB.value
        ).logEvent()
    }

    override fun onDestroy() {
        sendEventName(ContactUsSendMessageCtaEvent)
    }

    override fun trackAction(location: ScreenName) {
        buildEvent(
            eventName = CeUpsellCtaEvent,
            CtaLocationKey to location.value
        ).logEvent()
    }

    override fun trackScreen(location: ScreenName) {
        buildEvent(
            eventName = LoanCtaEvent,
            CtaLocationKey to location.value
        ).logEvent()
    }

    override fun openSettings() {
        sendEventName(HpAlertsSeeAllEvent)
    }

    override fun showPrevStep() {
        sendEventName(LoansBoostFindOutMoreEvent)
    }

    override fun showLoader() {
        sendEventName(HpLoansCtaEvent)
    }

    override fun showSpinner() {
        sendEventName(SetupPinConfirmCtaEvent)
    }

    override fun expand() {
        sendEventName(MoreBoostScoreInteractionEvent)
    }

    override fun showHelp() {
        sendEventName(HpBrokerLearnMoreEvent)
    }

    override fun onRefresh() {
        sendEventName(HpFeaturedArticleSeeAllEvent)
    }

    override fun hideLoader() {
        sendEventName(ManageYourAccountInteractionEvent)
    }

    override fun trackBiometricLoginResult() {
        sendEventName(LoginBiometricsEvent)
    }

    override fun showIntro() {
        sendEventName(HpWhatAffectsMyScoreEvent)
    }

    override fun closeScreen() {
        sendEventName(LogOutCtaEvent)
    }

    override fun hideKeyboard() {
        sendEventName(LoginPinForgottenCtaEvent)
    }

    override fun navigateBack() {
        sendEventName(CeUpsellBillingValidationEvent)
    }

    override fun showDetails() {
        sendEventName(CeUpsellPaymentSubmittedEvent)
    }

    override fun resetForm() {
        sendEventName(CeUpsellCompleteEvent)
    }

    override fun clearErrors() {
        sendEventName(CeUpsellSuccessEvent)
    }

    /**
     * A null lender is sent as "Unknown", so the lender property is always present. For example,
     * updateField("loans", style, null) logs lender="Unknown".
     */
    override fun updateField(vertical: String, leadType: PresentationStyle, lender: String?) {
        buildEvent(
            eventName = ComparisonLeadEvent,
            *listOf(
                VerticalKey to vertical,
                LeadTypeProperty to leadType.value,
                LenderProperty to (lender ?: "Unknown")
            ).toTypedArray()
        ).logEvent()
    }

    override fun setVerticalType(vertical: VerticalType, action: PromptResponse) {
        buildEvent(
            eventName = ComparisonChangeAddressInteractionEvent,
            VerticalKey to vertical.analyticsName,
            ActionKey to action.value
        ).logEvent()
    }

    override fun showRetry() {
        sendEventName(MoreManageBoostInteractionEvent)
    }

    override fun showEmptyState() {
        sendEventName(RateUsNotNowEvent)
    }

    override fun showMessage(vertical: String) {
        buildEvent(
            eventName = ComparisonWebviewErrorEvent,
            VerticalKey to vertical
        ).logEvent()
    }

    override fun showUrl(vertical: String) {
        buildEvent(
            eventName = ComparisonResultsViewEvent,
            VerticalKey to vertical
        ).logEvent()
    }

    override fun setLevel(version: Level) {
        buildEvent(
            eventName = HpScoreChangeEvent,
            VersionKey to version.value
        ).logEvent()
    }

    override fun openHelp() {
        sendEventName(HpTimelineScoreChangeInteractionEvent)
    }

    override fun onStart() {
        sendEventName(HpTipsAndAdviceViewEvent)
    }

    /**
     * Logs the same event as scrollToTop, and only the path value ("missing" here, "not_known"
     * there) separates the two.
     */
    override fun collapse() {
        buildEvent(
            eventName = PushNotificationClickedEvent,
            PathProperty to "missing"
        ).logEvent()
    }

    override fun reload() {
        sendEventName(RateUsYesEvent)
    }

    /**
     * Without a deeplink only from_deep_link=NO is sent. With one, the three recognised UTM query
     * values are forwarded and from_deep_link=YES is added.
     */
    override fun showAlert(deeplink: DeeplinkData?) {
        if (deeplink == null) {
            buildEvent(
                eventName = AppOpenEvent,
                FromDeepLinkProperty to Answer2.NO.value
            ).logEvent()
        } else {
            // Only UTM parameters with plain alphanumeric values are forwarded
            val map = deeplink.queries
                .mapNotNull { (key, value) ->
                    val validValue = value.takeIf { Regex("^[a-zA-Z0-9_]*$").matches(it) }
                    // A value that fails the regex leaves validValue null, so pair is null and
                    // mapNotNull drops the entry before the key is examined.
                    val pair = validValue
                        ?.let {
                            // Only these three query keys are renamed to property keys. Any other
                            // key returns null and is discarded.
                            when (key) {
                                "utm_source" -> SourceKey to it
                                "utm_medium" -> MediumKey to it
                                "utm_campaign" -> CampaignKey to it
                                else -> null
                            }
                        }
                    // Returning null here is what removes the entry from the result of mapNotNull.
                    pair
                }
                .toMap()
                .toMutableMap()
                .apply {
                    // toMap returns a read-only map, which is why toMutableMap comes first. The
                    // flag is written after the UTM entries, so it is present on every deeplink
                    // open.
                    this[FromDeepLinkProperty] = Answer2.YES.value
                }
            // Uses the map overload of buildEvent because the properties were assembled
            // dynamically rather than as fixed pairs.
            buildEvent(
                eventName = AppOpenEvent,
                properties = map
            ).logEvent()
        }
    }

    override fun setCount(version: Level) {
        buildEvent(
            eventName = HpNextUpdateEvent,
            VersionKey to version.value
        ).logEvent()
    }

    override fun showSuccess() {
        sendEventName(CryebViewYourDataInteractionEvent)
    }

    /**
     * The interaction is passed as the PromptResponse2 object itself, not as its .value, unlike
     * the other enum-like arguments in this class.
     */
    override fun handlePrompt(id: Int, interaction: PromptResponse2) {
        buildEvent(
            eventName = NotificationReceivedEvent,
            PushNotificationInteractionProperty to interaction,
            PushNotificationIdProperty to id
        ).logEvent()
    }

    override fun handleChoice(bannerType: ProductType, choice: DialogChoice) {
        buildEvent(
            eventName = HpNewsBannerInteractionEvent,
            TypeProperty to bannerType.value,
            JourneyActionProperty to choice.value
        ).logEvent()
    }

    override fun dismiss() {
        sendEventName(HpCreditCardCtaEvent)
    }

    /**
     * Sends two properties, the gesture's value and the level's value, together on a single event.
     */
    override fun setState(interaction: GestureType, version: Level) {
        buildEvent(
            eventName = HpScoreDialEvent,
            InteractionProperty to interaction.value,
            VersionKey to version.value
        ).logEvent()
    }

    override fun setSentiment(type: Sentiment) {
        buildEvent(
            eventName = HpScoreFactorEvent,
            TypeKey to type.value
        ).logEvent()
    }

    override fun applyFilter(accountType: PlanType, journey: AuthFlow) {
        buildEvent(
            eventName = Pin2ViewEvent,
            AccountTypeKey to accountType.value,
            JourneyProperty to journey.value
        ).logEvent()
    }

    override fun showOffers() {
        sendEventName(HpTimelineDisclaimerInteractionEvent)
    }

    override fun showDialog(bannerType: JourneyType) {
        buildEvent(
            eventName = HpBoostBannerInteractionEvent,
            BannerTypeKey to bannerType.value
        ).logEvent()
    }

    override fun showError() {
        sendEventName(SetupPushNotificationsViewEvent)
    }

    override fun onResume() {
        sendEventName(HpLatestAlertEvent)
    }

    override fun showTitle(vertical: String) {
        buildEvent(
            eventName = ComparisonWebviewLeadEvent,
            VerticalKey to vertical
        ).logEvent()
    }

    /**
     * The spread listOf gives the same pairs as the direct form used in setField. It differs only
     * in which event name is logged.
     */
    override fun setFieldValue(leadType: PresentationStyle, lender: String) {
        buildEvent(
            eventName = MarketplaceLoansLeadEvent,
            *listOf(
                LeadTypeProperty to leadType.value,
                LenderProperty to lender
            ).toTypedArray()
        ).logEvent()
    }

    override fun showProgress() {
        sendEventName(CryebNoPotentialRisksInteractionEvent)
    }

    override fun refresh() {
        sendEventName(LoansBoostViewEvent)
    }

    /**
     * The account type is fixed to PlanType.FREE.value rather than taken from a caller argument.
     */
    override fun enableButton() {
        buildEvent(
            eventName = SignupSuccessEvent,
            AccountTypeKey to PlanType.FREE.value
        ).logEvent()
    }

    override fun setSwitch(state: Toggle, journey: AuthFlow) {
        buildEvent(
            eventName = SetupPushNotificationsEvent,
            PushNotificationsProperty to state.value,
            JourneyProperty to journey.value
        ).logEvent()
    }

    override fun setBadge(action: OnboardingResponse2) {
        buildEvent(
            eventName = LoansBoostFindOutMoreDetailsEvent,
            ActionProperty to action.value
        ).logEvent()
    }

    override fun setChannel(error: PaymentChannel) {
        buildEvent(
            eventName = CeUpsellErrorEvent,
            ErrorTypeKey to error.value
        ).logEvent()
    }

    override fun clearInput() {
        sendEventName(HpTimelineEvent)
    }

    override fun setSelection(accountType: PlanType, journey: AuthFlow) {
        buildEvent(
            eventName = Pin1ViewEvent,
            AccountTypeKey to accountType.value,
            JourneyProperty to journey.value
        ).logEvent()
    }

    override fun scrollToTop() {
        buildEvent(
            eventName = PushNotificationClickedEvent,
            PathProperty to "not_known"
        ).logEvent()
    }

    override fun showHeader(vertical: String) {
        buildEvent(
            eventName = ComparisonFormViewEvent,
            VerticalKey to vertical
        ).logEvent()
    }

    override fun onStop() {
        sendEventName(LoginSkipPinEvent)
    }

    override fun startLoading() {
        sendEventName(SignupSetupPinEvent)
    }

    /**
     * Sends three properties: account type, login flow and authentication method, each taken from
     * its argument's value.
     */
    override fun configure(accountType: PlanType, loginFlow: ApplicationType, authType: LoginMethod) {
        buildEvent(
            eventName = LoginSuccessEvent,
            AccountTypeKey to accountType.value,
            LoginFlowProperty to loginFlow.value,
            AuthenticationKey to authType.value
        ).logEvent()
    }

    override fun addParam(vertical: String, pageAnalyticsName: String) {
        buildEvent(
            eventName = ComparisonFormTabViewEvent,
            VerticalKey to vertical,
            TabNameKey to pageAnalyticsName
        ).logEvent()
    }

    override fun setToggle(state: Toggle, journey: AuthFlow) {
        buildEvent(
            eventName = SetupBiometricsEvent,
            BiometricsKey to state.value,
            JourneyProperty to journey.value
        ).logEvent()
    }

    override fun showSubtitle(vertical: String) {
        buildEvent(
            eventName = ComparisonWebviewViewEvent,
            VerticalKey to vertical
        ).logEvent()
    }

    override fun setField(leadType: PresentationStyle, lender: String) {
        buildEvent(
            eventName = MarketplaceCardsLeadEvent,
            LeadTypeProperty to leadType.value,
            LenderProperty to lender
        ).logEvent()
    }

    /**
     * A null level falls back to Level.UNKNOWN.value, so the version property is always sent.
     */
    override fun setThreshold(level: Level?) {
        val finalVersion = level?.value ?: Level.UNKNOWN.value
        buildEvent(
            eventName = MoreContactEvent,
            VersionKey to finalVersion
        ).logEvent()
    }

    /**
     * The position is sent as an Int, not as a string.
     */
    override fun setItem(position: Int, title: String) {
        buildEvent(
            eventName = HpFeaturedArticleEvent,
            PositionProperty to position,
            TitleKey to title
        ).logEvent()
    }

    override fun disableButton() {
        sendEventName(SettingsLicensesEvent)
    }

    /**
     * properties.toMap keeps the last value when a key repeats. EventProperty does not override
     * equals, so keys compare by identity, and repeats of the same singleton object collapse into
     * one entry.
     */
    private fun buildEvent(eventName: Event.EventName, vararg properties: Pair<EventProperty, Any>): Event {
        return Event(eventName, properties.toMap())
    }

    /**
     * Used by showAlert, which passes a map it has already built. The map goes into the Event as
     * it is.
     */
    private fun buildEvent(eventName: Event.EventName, properties: Map<EventProperty, Any>): Event {
        return Event(eventName, propertyMap = properties)
    }

    /**
     * Each key is replaced by its name string, and the values pass through unchanged. If two
     * distinct property objects share a name, the later entry wins in toMap.
     */
    private fun Event.logEvent() {
        val params = propertyMap.map { it.key.name to (it.value) }.toMap()
        analytics.trackEventWithProperties(name, params)
    }

    /**
     * Logs an event with the default empty property map, so the tracker receives an empty
     * parameter map.
     */
    private fun sendEventName(eventName: Event.EventName) {
        Event(eventName).logEvent()
    }

    /**
     * Open so that each property key can be declared as a singleton object with a fixed name.
     * Equality is by instance.
     */
    internal open class EventProperty(val name: String)

    /**
     * A data class, so equality covers the EventName instance and the property map. The default
     * map is mutable, but it is exposed only as the read-only Map type.
     */
    internal data class Event(
        private val eventName: EventName,
        val propertyMap: Map<EventProperty, Any> = mutableMapOf()
    ) {
        /**
         * This string is the name that logEvent hands to the analytics tracker.
         */
        val name get() = eventName.name

        /**
         * Open so that each event name can be declared as a singleton object. showLabel also
         * creates ad hoc instances from plain strings.
         */
        internal open class EventName(val name: String)
    }
}
