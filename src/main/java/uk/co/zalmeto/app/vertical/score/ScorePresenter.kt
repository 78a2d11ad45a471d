/*
 * Builds the ordered row list for the score home screen from the user's capabilities and summary,
 * and wires each row's clicks to analytics calls and view callbacks. Construction registers two
 * stored banners, upsell and Credit Score Builder, with the banner manager. Each banner is gated
 * by rule lambdas that read the capabilities map when evaluated. loadScoreScreen must run first to
 * fill that map, then shows the next banner, pushes rows to the view and consumes any pending
 * notification. Link prompts pass this presenter as listener, so confirm and cancel return through
 * onLinkConfirmed and onLinkCancelled, which fire analytics by tag before delegating.
 */
package uk.co.zalmeto.app.vertical.score

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import java.io.Serializable
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlin.reflect.KClass
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.main.DeeplinkRouter
import uk.co.zalmeto.app.main.IncomingNotification
import uk.co.zalmeto.app.ui.boost.BannerLayout
import uk.co.zalmeto.app.ui.boost.almostthere.AlmostThereBanner
import uk.co.zalmeto.app.ui.boost.status.BoostStatusBanner
import uk.co.zalmeto.app.itemlist.ViewState
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics2.DialogChoice
import uk.co.zalmeto.app.utils.analytics2.GestureType
import uk.co.zalmeto.app.utils.analytics2.Level
import uk.co.zalmeto.app.utils.analytics2.ProductType
import uk.co.zalmeto.app.utils.analytics2.PromptResponse2
import uk.co.zalmeto.app.utils.analytics2.ScreenName
import uk.co.zalmeto.app.utils.analytics2.Sentiment
import uk.co.zalmeto.app.utils.base.view.BasePresenter
import uk.co.zalmeto.app.utils.date.DateUtils
import uk.co.zalmeto.app.utils.externallink.ExternalLinkBehaviour
import uk.co.zalmeto.app.utils.externallink.ExternalLinkListener
import uk.co.zalmeto.app.utils.externallink.ExternalLinkPresenter
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider
import uk.co.zalmeto.app.utils.getLatestAlert
import uk.co.zalmeto.app.utils.preferences.PreferencesStore
import uk.co.zalmeto.app.utils.rating.RatingUtils
import uk.co.zalmeto.app.vertical.score.banner.Banner
import uk.co.zalmeto.app.vertical.score.banner.BannerManager
import uk.co.zalmeto.app.vertical.score.banner.StoredBanner
import uk.co.zalmeto.app.vertical.score.content.ScoreContentPresenter
import uk.co.zalmeto.app.vertical.score.upsell.UpsellViewModel
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel
import uk.co.zalmeto.corvettesdk.capabilities.model.getCapabilityInformationForType
import uk.co.zalmeto.corvettesdk.capabilities.model.isAvailableForType
import uk.co.zalmeto.corvettesdk.capabilities.model.isInformationAvailable
import uk.co.zalmeto.corvettesdk.summary.model.TimelineEvent
import uk.co.zalmeto.corvettesdk.summary.model.TimelineSection
import uk.co.zalmeto.corvettesdk.summary.model.event.Event

/**
 * Every view effect goes through viewState.notifyListener rather than a held view reference. As
 * ExternalLinkListener it receives the results of every requestOpen call it makes.
 */
class ScorePresenter @Inject constructor(
    private val userDataHelper: UserDataHelper,
    private val featuredArticlesPresenter: ScoreContentPresenter,
    private val upsellModel: UpsellViewModel,
    val analytics: AnalyticsEvents,
    val externalLinkPresenter: ExternalLinkPresenter<ExternalLinkView>,
    val storageHelper: PreferencesStore,
    private val flags: FeatureFlagProvider,
    private val incomingNotificationsController: DeeplinkRouter,
    val bannerManager: BannerManager
) : BasePresenter<ScoreView>(), ExternalLinkListener, Serializable {

    /**
     * These tags travel inside ExternalLinkBehaviour so that the confirm and cancel callbacks can
     * tell which flow raised the link prompt.
     */
    companion object {
        private const val TAG_UPSELL = "upsell"
        private const val TAG_CSB_NOTIFICATION = "credit_score_builder_notification"
        private const val TAG_CSB_LIST = "credit_score_builder_list"
    }

    /**
     * Selects the tag in openCreditScoreBuilder: BANNER maps to TAG_CSB_NOTIFICATION and LIST maps
     * to TAG_CSB_LIST.
     */
    enum class BannerOrigin {
        BANNER, LIST
    }

    /**
     * Empty until loadCapabilities replaces it. The banner rules and buildRows read this field at
     * call time, so they always see the latest load.
     */
    private var capabilities = mapOf<CapabilitiesModel.Type, CapabilitiesModel.Information>()
    /**
     * Holds the StoredBanner built from the upsell rule and layout in init.
     */
    private val boostBanner: Banner

    private val creditScoreBuilderBanner: Banner


    init {

        // Upsell banner: shown if the user can be upsold to CE and has the CE upsell news capability
        @Suppress("FunctionName")
        fun Upsell_Banner(): Pair<Int, ScoreViewModel> {

            // On click it logs the news-banner action, the upsell CTA and a CONTINUE choice, then
            // asks the view to show the upsell for that screen.
            val upsellContent =
                createUpsellRow {
                    analytics.tracker().trackAction(ScreenName.HP_NEWS_BANNER)
                    analytics.trackUpsellCta("Score", 3)
                    analytics.tracker().handleChoice(ProductType.UPSELL,
                        DialogChoice.CONTINUE)
                    viewState.notifyListener { it.showUpsell(ScreenName.HP_NEWS_BANNER) }
                }

            // Pairs the container layout with its model, which StoredBanner receives as
            // cardLayoutViewModelPair.
            return R.layout.row_score_upsell_container to upsellContent
        }

        // Runs only when the banner manager checks the rules, not at construction. Both
        // capabilities must be available.
        val upsellCapabilityRule: (() -> Boolean) = {
            capabilities.isAvailableForType(CapabilitiesModel.Type.UPSELL_TO_CE) &&
            capabilities.isAvailableForType(CapabilitiesModel.Type.CE_UPSELL_NEWS)
        }

        // Dismissable with its own dismiss text. It is stored under the key "UpsellBanner" through
        // storageHelper.
        boostBanner =
                StoredBanner(
                    storageHelper,
                    "UpsellBanner",
                    1,
                    rulesToAppear = listOf(upsellCapabilityRule),
                    dismissable = true,
                    dismissText = "Not Right Now",
                    cardLayoutViewModelPair = Upsell_Banner()
                )

        // Credit Score Builder banner: shown if the score builder applies and the banner was first shown no more than 7 days ago.
        @Suppress("FunctionName")
        fun CSB_Banner(): Pair<Int, ScoreViewModel> {

            // Starts Idle, and a click opens the builder link with BANNER origin, so the
            // notification tag is used.
            fun createCreditScoreBuilderProduct() = ScoreViewModel.CreditScoreBuilderViewModel(
                ViewState.Idle,
                {
                    openCreditScoreBuilder(BannerOrigin.BANNER)
                }
            )

            return R.layout.credit_score_builder_banner_layout to createCreditScoreBuilderProduct()
        }

        // Both rules must hold: the score-builder eligibility check and the seven-day window.
        val csbRules: List<() -> Boolean> = listOf(
            { shouldShowScoreBuilder() },
            {
                // -1 means no first-shown time has been stored yet.
                val firstShownTime = storageHelper.getLong(
                    "CreditScoreBuilderFirstShownTime",
                    -1L
                )

                // This is computed even when nothing is stored, but the -1 check in the result
                // wins in that case. A stored time 3 days old gives 3 <= 7, so it shows. At 8 days
                // it stops.
                val daysSinceFirstShown = DateUtils.differenceInDays(Date(firstShownTime), Date())

                firstShownTime == -1L || daysSinceFirstShown <= 7
            }
        )

        // Despite the comment inside, the timestamp is written on dismiss. It is written only on
        // the first dismiss, because a stored value blocks later writes, so the seven-day window
        // counts from that moment.
        creditScoreBuilderBanner = StoredBanner(
            storageHelper,
            "CreditScoreBuilder",
            1,
            rulesToAppear = csbRules,
            dismissText = "Not today, thank you",
            onDismiss = {
                //Record time CSB banner was first shown
                if (storageHelper.getLong("CreditScoreBuilderFirstShownTime", -1L) == -1L) {
                    // Stores epoch milliseconds, the same unit that Date(firstShownTime) reads
                    // back in the rule.
                    storageHelper.putLong(
                        "CreditScoreBuilderFirstShownTime",
                        Date().time
                    )
                }

            },
            onDismissWithView = {
                analytics.tracker()
                        .handleChoice(ProductType.CREDIT_SCORE_BUILDER, DialogChoice.DISMISS)
                analytics.trackPopupAction(AnalyticsEvents.PopupAction.CLOSE)
                viewState.notifyListener {
                    //Show the in-list credit score builder row below the Boost sign-up banner or the articles
                    val boostPosition =
                            indexOfRow(ScoreViewModel.BoostSignUpBannerViewModel::class)
                    // Positions come from a fresh buildRows call. The row goes after the Boost
                    // sign-up banner if present, otherwise after the articles. For example, a
                    // boost banner at index 4 puts the row at 5. If neither row exists, nothing is
                    // inserted.
                    val articlesPosition =
                            indexOfRow(ScoreViewModel.FeaturedArticlesViewModel::class)

                    (boostPosition ?: articlesPosition)?.let { indexOfBanner ->
                        it.insertRow(
                            createListBanner(),
                            indexOfBanner + 1
                        )
                    }
                }
            },
            cardLayoutViewModelPair = CSB_Banner()
        )


        // Banners are added in this order, upsell first and then Credit Score Builder.
        bannerManager.addBanner(boostBanner)
        bannerManager.addBanner(creditScoreBuilderBanner)
        // Whichever banner the manager picks to show is forwarded to the view.
        bannerManager.setOnBannerShown { banner ->
            viewState.notifyListener { it.showBanner(banner) }
        }
    }

    /**
     * Rebuilds the full row list on every call and returns the first index whose model is an
     * instance of the class, or null if none matches.
     */
    private fun <T : ScoreViewModel> indexOfRow(classToMatch: KClass<T>): Int? {
        buildRows().forEachIndexed { index, viewModel ->
            if (classToMatch.isInstance(viewModel)) {
                return index
            }
        }

        return null
    }


    //gets a function for when a link is clicked
    private fun createLinkHandler(tag: String): (String) -> Unit {
        // The tag rides in the behaviour, so the confirmed or cancelled link is routed to the
        // matching analytics branch.
        return { link ->
            externalLinkPresenter.requestOpen(
                link,
                ExternalLinkBehaviour(true, true, tag),
                this
            )
        }
    }

    private fun createLearnMoreSpan(): SpannableString {
        // "Learn more" starts at index 36 of this 46-character string, so the clickable span
        // covers indexes 36 to 46.
        val learnMoreString = "We're a credit broker not a lender. Learn more"
        val learnMoreIndex = learnMoreString.indexOf("Learn more", 0, ignoreCase = true)

        val spannable = SpannableString(learnMoreString)
        // On click it logs help in analytics and forwards to the view's help handler.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                analytics.tracker().showHelp()
                viewState.notifyListener { it.onHelpClicked() }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Colours the link text and removes the default underline that ClickableSpan
                // draws.
                ds.color = Color.parseColor("#0076dc")
                ds.isUnderlineText = false
            }
        }

        spannable.setSpan(
            clickableSpan,
            learnMoreIndex,
            learnMoreString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )


        return spannable
    }

    /**
     * Returns an empty span when the monthly-score capability is missing or days is null.
     */
    private fun createNextUpdateText(days: Int?): SpannableString {
        return if (capabilities.isAvailableForType(CapabilitiesModel.Type.MONTHLY_CREDIT_SCORE)) {
            days?.let { numDays ->
                val plural = if (numDays > 1) "s" else ""
                // 1 gives "1 day" and 5 gives "5 days". The s is added only when the number is
                // above 1.
                val stringVal = "Your next score update is in ${String.format(Locale.UK, "%d day%s", numDays, plural)}"
                val spannable = SpannableString(stringVal)

                // The prefix is 29 characters long, so both spans start at the number and run to
                // the end of the string.
                val numberStartIndex = "Your next score update is in ".length

                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#406eb3")),
                    numberStartIndex,
                    stringVal.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                spannable.setSpan(TypefaceSpan("sans-serif-regular"),
                    numberStartIndex,
                    stringVal.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                spannable
            } ?: SpannableString("")

        } else {
            SpannableString("")
        }
    }

    /**
     * Handles at most one pending notification and then clears it, whatever its type, so a later
     * load does not handle it again.
     */
    private fun handleCurrentState() {
        when (val notification = incomingNotificationsController.pendingNotification) {
            is IncomingNotification.LearnArticle -> {
                // A notification id that does not parse as an integer is reported as -1.
                analytics.tracker()
                        .handlePrompt(notification.notificationId.toIntOrNull() ?: -1,
                                PromptResponse2.DEFAULT)
                viewState.notifyListener {
                    it.openPage(null, notification.articleContentId)
                }
            }
            is IncomingNotification.DayZeroPush -> {
                analytics.tracker()
                        .handlePrompt(notification.notificationId.toIntOrNull() ?: -1,
                                PromptResponse2.DEFAULT)
                // Reads capabilities straight from userDataHelper, not from the cached field.
                val capabilities = userDataHelper.capabilities
                if (capabilities.isAvailableForType(
                        CapabilitiesModel.Type.UPSELL_TO_CE) && notification.showUpsell) {
                    viewState.notifyListener { it.showUpsell(ScreenName.PUSH_NOTIFICATION) }
                }
            }
            null -> {}
        }

        incomingNotificationsController.clearPendingNotification()
    }

    /**
     * A null score gives the error text. Otherwise the rating label is lower-cased into the
     * sentence.
     */
    private fun scoreText(score: Int?): String {
        return score?.let { "Your score is ${RatingUtils.ratingLabel(score).toLowerCase(Locale.UK)}" }
            ?: "There was an error getting your score"
    }

    private fun scoreChangeText(difference: Int): String {
        // Zero returns early, so it gets no direction and no suffix.
        val dir = when {
            difference > 0 -> "up"
            difference < 0 -> "down"
            else -> return "Your score hasn't changed"
        }

        // With monthly scores, -5 gives "Your score has gone down this month". Without them it
        // gives "Your score has gone down".
        val suffix = if (capabilities.isAvailableForType(CapabilitiesModel.Type.MONTHLY_CREDIT_SCORE)) " this month" else ""

        return "Your score has gone $dir$suffix"
    }

    /**
     * Adds no row when the summary has no score factors. The labels are the list sizes, for
     * example "3 Positive" and "2 Negative".
     */
    fun addScoreFactorsRow(rows: MutableList<ScoreViewModel>) {
        val scoreFactors = userDataHelper.summary?.scoreInformation?.scoreFactors

        scoreFactors?.let {
            val positiveCount = it.positive.size
            val negativeCount = it.negative.size

            rows.add(ScoreViewModel.ScoreFactorsViewModel("$positiveCount Positive",
                "$negativeCount Negative") { isPositive ->
                analytics.tracker()
                        .setSentiment(if (isPositive) Sentiment.POSITIVE else Sentiment.NEGATIVE)
                // The tapped side is logged as a sentiment and passed on as isPositive.
                viewState.notifyListener { it.navigateToScoreInfluencer(isPositive) }
            })
        }
    }

    /**
     * Returns the result of add. The card and loan callbacks are bound method references to the
     * two navigation methods below.
     */
    fun addProductsRow(rows: MutableList<ScoreViewModel>): Boolean =
            rows.add(ScoreViewModel.CardLoansSearchViewModel(this::goToCreditCardsScreen,
                this::goToLoansScreen,
                createLearnMoreSpan()))

    private fun goToCreditCardsScreen() {
        analytics.tracker().logEvent(ScreenName.HP)
        analytics.tracker().dismiss()
        // prepareForNavigation runs before the screen switch, inside the same listener call.
        viewState.notifyListener {
            it.prepareForNavigation()
            it.showCreditCards()
        }
    }

    private fun goToLoansScreen() {
        analytics.tracker().trackScreen(ScreenName.HP)
        analytics.tracker().clearErrors()
        viewState.notifyListener {
            it.prepareForNavigation()
            it.showLoans()
        }
    }

    /**
     * This is the version-1 score header.
     */
    private fun addScoreRow(items: MutableList<ScoreViewModel>) {
        val scoreInformation = userDataHelper.summary?.scoreInformation
        val currentScore = scoreInformation?.mostRecentScore
        val previousScore = scoreInformation?.previousScore

        // The difference is null if either score is missing. A current score of 620 against a
        // previous 600 gives 20.
        val difference = when {
            currentScore == null || previousScore == null -> null
            else -> currentScore - previousScore
        }

        val firstName = userDataHelper.summary?.customer?.firstName

        val welcomeMessage = firstName?.let { name -> "Welcome back, $name" } ?: ""

        val scoreText = scoreText(currentScore)

        // A missing score is passed to the header as -1.
        items.add(ScoreViewModel.HeaderViewModel(currentScore ?: -1,
            scoreText,
            welcomeMessage,
            createNextUpdateText(scoreInformation?.nextUpdateInDays),
            onScoreDialClick = { analytics.tracker().setState(GestureType.CLICK, Level.ONE) },
            onNextScoreUpdateClick = { analytics.tracker().setCount(Level.ONE) }))

        // The change row is skipped when the previous score equals -1 or when either score is
        // missing.
        if (previousScore != -1 && difference != null) {
            addScoreChangeRow(difference, items)
        }
    }

    /**
     * This is the version-2 header. Its banner flag is true only when createBoostBanner produced a
     * layout from the BOOST capability.
     */
    private fun addScoreBoostRow(items: MutableList<ScoreViewModel>) {

        val capability = capabilities[CapabilitiesModel.Type.BOOST]

        val bannerLayout = capability?.let { capabilityInformation -> createBoostBanner(
            capabilityInformation
        ) }

        val scoreInformation = userDataHelper.summary?.scoreInformation
        val firstName = userDataHelper.summary?.customer?.firstName

        items.add(ScoreViewModel.NewHeaderViewModel(
            scoreInformation,
            firstName,
            capabilities,
            bannerLayout != null,
            bannerLayout,
            analytics,
            userDataHelper.hasTimeline()
        ) { link ->
            externalLinkPresenter.requestOpen(link,
                ExternalLinkBehaviour(true, false, "what_affects_my_score_link_tag"),
                this)
        }
        )
    }

    /**
     * Returns null when the summary has no timeline and Unit otherwise. With no sections it adds
     * no rows at all.
     */
    fun addTimeline(rows: MutableList<ScoreViewModel>): Unit? {
        val timeline = userDataHelper.summary?.timeline ?: return null
        val maxDelta = timeline.maxDelta

        if (timeline.sections.isNotEmpty()) {
            timeline.sections
                    .forEach { timelineSection -> addTimelineSection(rows, timelineSection, maxDelta) }

            // The optional disclaimer and then a placeholder always come after every section.
            if (timeline.showDisclaimer) {
                rows.add(ScoreViewModel.BoostDisclaimerViewModel { analytics.tracker().showOffers() })
            }

            rows.add(ScoreViewModel.PlaceholderViewModel())
        }

        return Unit
    }

    /**
     * Adds a title row, then one row per event in the section's order.
     */
    fun addTimelineSection(rows: MutableList<ScoreViewModel>,
                           section: TimelineSection,
                           maxDelta: Int) {

        rows.add(ScoreViewModel.DateEventViewModel(section.title))

        section.events.forEach { event ->
            rows.add(toTimelineEventRow(event, maxDelta))
        }
    }

    fun addScoreChangeRow(delta: Int, rows: MutableList<ScoreViewModel>) {

        // Zero maps to null, so both direction flags are false and the value shows "-". A delta of
        // -12 gives false, true, "12".
        val change = when {
            delta > 0 -> true
            delta < 0 -> false
            else -> null
        }

        val deltaVal = abs(delta)

        rows.add(ScoreViewModel.ScoreChangeViewModel(change == true,
            change == false,
            if (deltaVal == 0) "-" else deltaVal.toString(),
            scoreChangeText(delta), {
                analytics.tracker().setLevel(Level.ONE)
            }))
    }

    /**
     * abs(maxDelta) >= 100 is computed from the whole timeline, so every event row shares it. A
     * maxDelta of -150 gives true.
     */
    fun toTimelineEventRow(event: TimelineEvent, maxDelta: Int): ScoreViewModel.TimelineScoreEventViewModel {
        return ScoreViewModel.TimelineScoreEventViewModel(
            event.delta,
            event.hasScore,
            event.heading,
            event.bodyText,
            event.isBoosted,
            abs(maxDelta) >= 100,
            {
                analytics.tracker().clearInput()
            },
            {
                analytics.tracker().openHelp()
            }, {
                analytics.tracker().onPause()
            }
        )
    }

    /**
     * Reads the upsell model's fields each time it is called, and the row's click invokes the
     * given listener.
     */
    fun createUpsellRow(
        onClickListener: () -> Unit
    ): ScoreViewModel.UpsellViewModel =
            ScoreViewModel.UpsellViewModel(upsellModel.description,
                upsellModel.title,
                upsellModel.createHeader(),
                upsellModel.isFreeTrial,
                upsellModel.buttonText) { onClickListener() }

    /**
     * Returns true once the header and the alert are added, or null when there is no latest alert.
     */
    fun addAlertRows(rows: MutableList<ScoreViewModel>): Boolean? {
        //Add alerts view
        userDataHelper.summary?.creditTimeline?.getLatestAlert()?.let { latestAlert ->
            rows.add(
                ScoreViewModel.AlertHeaderViewModel(
                    "Latest Alert",
                    R.color.dusk_blue,
                    true,
                    "See all",
                    R.color.button_text_blue,
                    true,
                    {
                        analytics.tracker().openSettings()
                        viewState.notifyListener { it.showAllAlerts() }
                    }
                )
            )

            return rows.add(createAlertRow(latestAlert))
        }

        return null
    }

    /**
     * The row hands its event back to the click callback, which logs and then shows that event's
     * details.
     */
    fun createAlertRow(event: Event): ScoreViewModel.AlertViewModel {

        fun displayAlertDetails(event: Event) {
            analytics.tracker().onResume()
            viewState.notifyListener { it.showAlertDetails(event) }
        }

        return ScoreViewModel.AlertViewModel(event, true) {
            displayAlertDetails(it)
        }
    }

    /**
     * Row order is: contact-us, score header, score factors or products, alerts, articles, Boost
     * sign-up, list builder, then timeline. Other methods depend on this order, such as the
     * insertion by index in the banner's dismiss handler.
     */
    fun buildRows(): List<ScoreViewModel> {
        val items = ArrayList<ScoreViewModel>()

        // Local snapshot of the field, used for every check below.
        val capabilities = capabilities

        //Add a call center alert if that feature is enabled and Capabilities is active for the user
        if (flags.isEnabled("call_center_alert_enabled") &&
            capabilities.isAvailableForType(
                CapabilitiesModel.Type.CONTACT_US_BY_PHONE)) {
            items.add(ScoreViewModel.ContactUsViewModel { viewState.notifyListener { it.boostContactUs() } })
        }

        //Add score
        if (capabilities.isAvailableForType(CapabilitiesModel.Type.SCORE)) {
            val scoreCapability = capabilities.getCapabilityInformationForType(
                CapabilitiesModel.Type.SCORE)

            // A null version counts as 1. Versions other than 1 or 2 add no score row.
            when (scoreCapability.version ?: 1) {
                1 -> addScoreRow(items)
                2 -> addScoreBoostRow(items)
            }
        }

        //Add score factors if they are available, otherwise add products row
        if (capabilities.isAvailableForType(CapabilitiesModel.Type.SCORE_FACTORS)) {
            addScoreFactorsRow(items)
        } else {
            addProductsRow(items)
        }

        //Add alerts, if available
        if (capabilities.isAvailableForType(CapabilitiesModel.Type.ALERTS)) {
            addAlertRows(items)
        }

        //Add articles
        items.add(ScoreViewModel.FeaturedArticlesViewModel(featuredArticlesPresenter))

        val capability = capabilities[CapabilitiesModel.Type.BOOST]

        //Add boost banner if enabled
        if (capability?.showSignupBanner == true &&
            capability?.isBoosted != true &&
            capability?.isConnected != true &&
            capability?.hasProposition != true) {

            val score = userDataHelper.summary?.scoreInformation?.mostRecentScore

            // Don't show Boost Signup banner for score 999.
            if (score != 999) {

            val signedIn = userDataHelper.hasTimeline()

            items.add(ScoreViewModel.BoostSignUpBannerViewModel(
                analytics, signedIn = signedIn, onLinkClicked = createLinkHandler("boost_sign_up_banner_link_tag")))
            }
        }

        //Add in-list credit score builder if the banner is not visible
        if (!bannerManager.isBannerVisible("CreditScoreBuilder")) {
            if (shouldShowScoreBuilder()) {
                items.add(createListBanner())
            }
        }

        //If Timeline capability not available, don't show any timeline rows
        if (!capabilities.isAvailableForType(CapabilitiesModel.Type.TIMELINE)) {
            return items
        }

        //Add all score events and timeline events
        addTimeline(items)

        return items
    }

    /**
     * Analytics fire first. A notification-tag link also hides the banner, and then the shared
     * presenter handles the link.
     */
    override fun onLinkConfirmed(link: String, behaviour: ExternalLinkBehaviour) {
        behaviour.tag?.let{fireContinueAnalytics(it)}

        if (behaviour.tag == TAG_CSB_NOTIFICATION)  {
            viewState.notifyListener { it.setBannerVisible(false)  }
        }
        externalLinkPresenter.onLinkConfirmed(link, behaviour)
    }

    /**
     * The cancel path mirrors confirm, but it does not change banner visibility.
     */
    override fun onLinkCancelled(tag: String?) {
        tag?.let { fireCancelAnalytics(it) }
        externalLinkPresenter.onLinkCancelled(tag)
    }

    /**
     * Tags without a branch, such as the boost link tags, are only logged at debug level.
     */
    private fun fireContinueAnalytics(tag: String) {
        when (tag) {
            TAG_CSB_NOTIFICATION -> {
                analytics.trackPopupAction(AnalyticsEvents.PopupAction.CONTINUE)
                analytics.tracker().handleChoice(ProductType.CREDIT_SCORE_BUILDER,
                    DialogChoice.CONTINUE)
            }
            TAG_UPSELL -> {
                analytics.trackUpsellChoice(AnalyticsEvents.CtaAction.CONTINUE)
            }
            TAG_CSB_LIST -> {
                analytics.trackCreditScoreBuilderList(AnalyticsEvents.ContinueCancelPopup.CONTINUE)
            }
            else -> timber.log.Timber.d("Unrecognised tag for fireContinueAnalytics %s", tag)
        }
    }

    private fun fireCancelAnalytics(tag: String) {
        when (tag) {
            TAG_CSB_NOTIFICATION -> {
                analytics.trackPopupAction(AnalyticsEvents.PopupAction.CANCEL)
                analytics.tracker().handleChoice(ProductType.CREDIT_SCORE_BUILDER,
                    DialogChoice.CANCEL)
            }
            TAG_UPSELL -> {
                analytics.trackUpsellChoice(AnalyticsEvents.CtaAction.CANCEL)
            }
            TAG_CSB_LIST -> {
                analytics.trackCreditScoreBuilderList(AnalyticsEvents.ContinueCancelPopup.CANCEL)
            }
            else -> timber.log.Timber.d("Unrecognised tag for fireCancelAnalytics %s", tag)
        }
    }

    /**
     * Must run before banner rules, rows or builder checks are evaluated, because they all read
     * this field.
     */
    private fun loadCapabilities() {
        capabilities = userDataHelper.capabilities
    }

    /**
     * Capabilities load before showNext, so the banner rules see current data. The view is
     * attached to the link presenter before any row can request a link.
     */
    fun loadScoreScreen() {
        loadCapabilities()

        bannerManager.showNext()

        viewState.notifyListener {
            featuredArticlesPresenter.setNavigator(it.getScoreFrag())
        }

        viewState.notifyListener {
            externalLinkPresenter.attach(it)
        }

        viewState.notifyListener { it.setRows(buildRows()) }

        featuredArticlesPresenter.load()

        handleCurrentState()
    }

    /**
     * Articles are disposed on pause and loaded again on resume.
     */
    fun onPause() {
        featuredArticlesPresenter.dispose()
    }

    fun onResume() {
        featuredArticlesPresenter.load()
    }

    /**
     * Requires the score-factors capability, a score from 0 to 998 inclusive, the notification_csb
     * flag, the improvement-planner capability, and the call-centre flag off. A missing score
     * defaults to -1 and fails.
     */
    private fun shouldShowScoreBuilder(): Boolean {
        if (capabilities.isAvailableForType(CapabilitiesModel.Type.SCORE_FACTORS)) {
            val score = userDataHelper.summary?.scoreInformation?.mostRecentScore ?: -1
            val isWithinExactScoreBuilderRange = score in 0..998

            if (isWithinExactScoreBuilderRange && flags.isEnabled("notification_csb")) {

                //Only show banner if the call center alert is disabled
                if (userDataHelper.capabilities.isAvailableForType(CapabilitiesModel.Type.SCORE_IMPROVEMENT_PLANNER) && !flags.isEnabled("call_center_alert_enabled")) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * The map entry decides which banner is built, and the argument only feeds BoostStatusBanner.
     * Boosted or connected gives the status banner. Otherwise a proposition together with the
     * almost-there flag gives that banner. Every other case gives null.
     */
    private fun createBoostBanner(information: CapabilitiesModel.Information): BannerLayout? {
        return capabilities[CapabilitiesModel.Type.BOOST]
                ?.takeIf { capability -> isInformationAvailable(capability) }
                ?.let { capability ->
                    if (capability.isBoosted == true || capability.isConnected == true) {
                        BoostStatusBanner(information,
                            analytics,
                            onClickListener = createLinkHandler("boosted_status_banner_link_tag"))
                    } else if (capability.hasProposition == true && capability.showAlmostThereBanner == true) {
                        AlmostThereBanner(onClickListener = createLinkHandler("boost_sign_up_banner_link_tag"), analytics = analytics)
                    } else null
                }
    }

    /**
     * Built the same way as the banner model, except that its click uses LIST origin, so analytics
     * use the list tag.
     */
    private fun createListBanner(): ScoreViewModel.CreditScoreBuilderViewModel {
        return ScoreViewModel.CreditScoreBuilderViewModel(
            ViewState.Idle,
            {
                openCreditScoreBuilder(BannerOrigin.LIST)
            }
        )

    }

    /**
     * The tag picks which analytics branch runs when the prompt is confirmed or cancelled.
     */
    fun openCreditScoreBuilder(originator: BannerOrigin) {
        val tag = when (originator) {
            BannerOrigin.LIST -> TAG_CSB_LIST
            BannerOrigin.BANNER -> TAG_CSB_NOTIFICATION
        }

        externalLinkPresenter.requestOpen("https://ins.example/score/builder",
            ExternalLinkBehaviour(true, false, tag),
            this)
    }
}
