/*
 * Models every row the score screen can show as a subclass of one sealed class, so a when over the
 * rows must cover every kind. Each row holds its data and click lambdas. The new header works out
 * its texts from ScoreInformation and capabilities at construction, while the other rows take
 * values ready made. Rows report ViewState.Idle unless they override state, and several also
 * implement banner, event or upsell interfaces, so the same object can back those views.
 */
package uk.co.zalmeto.app.vertical.score

import android.text.SpannableString
import java.util.Locale
import kotlin.math.abs
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.itemlist.Stateful
import uk.co.zalmeto.app.itemlist.ViewState
import uk.co.zalmeto.app.ui.boost.BannerLayout
import uk.co.zalmeto.app.ui.boost.banner.BoostBanner
import uk.co.zalmeto.app.ui.summary.items.BannerItem
import uk.co.zalmeto.app.ui.summary.items.EventItem
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics2.GestureType
import uk.co.zalmeto.app.utils.analytics2.JourneyType
import uk.co.zalmeto.app.utils.analytics2.Level
import uk.co.zalmeto.app.utils.rating.RatingUtils
import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.utils.richtext.TextAttribute
import uk.co.zalmeto.app.vertical.score.banner.view.BannerView
import uk.co.zalmeto.app.vertical.score.content.ScoreContentPresenter
import uk.co.zalmeto.app.vertical.score.navigation.ScoreActions
import uk.co.zalmeto.app.vertical.score.upsell.DismissListener
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel
import uk.co.zalmeto.corvettesdk.capabilities.model.isAvailableForType
import uk.co.zalmeto.corvettesdk.summary.model.ScoreInformation
import uk.co.zalmeto.corvettesdk.summary.model.event.Event

/**
 * One row of the score screen. ScoreRowsAdapter picks a view type per subclass, and the banner
 * rows double as the card view models of the top banners.
 */
sealed class ScoreViewModel : Stateful {

    /**
     * Default for every row; only CreditScoreBuilderViewModel supplies its own state.
     */
    override val state: ViewState
        get() = ViewState.Idle

    /**
     * Call-centre banner; its call button runs onClick.
     */
    class ContactUsViewModel(private val onClick: () -> Unit) : ScoreViewModel(), BannerView {
        /**
         * The call button is wired through BannerView's dismiss action, so dismissing runs
         * onClick.
         */
        override fun dismissAction(): () -> Unit = onClick
    }

    /**
     * Version 1 header: speedometer, rating text, welcome and next-update texts.
     */
    class HeaderViewModel(
        val score: Int,
        val scoreBand: String,
        val welcomeMsg: String,
        val nextUpdate: SpannableString,
        val onScoreDialClick: () -> Unit,
        val onNextScoreUpdateClick: () -> Unit
    ) : ScoreViewModel() {
        /**
         * Mutable and false on each new instance; nothing here sets it, so it is up to whoever
         * binds the row.
         */
        var hasAnimated = false
    }

    /**
     * Version 2 header: score dial, score change card, next-update text and an optional boost
     * banner. Every text is worked out once from the score information passed in.
     */
    class NewHeaderViewModel(
        scoreInformation: ScoreInformation?,
        firstName: String?,
        capabilities: Map<CapabilitiesModel.Type, CapabilitiesModel.Information>,
        val hasBoostBanner: Boolean,
        val boostBannerViewModel: BannerLayout?,
        private val analytics: AnalyticsEvents,
        hasTimeline: Boolean,
        val whatAffectsClickListener: (String) -> Unit
    ) : ScoreViewModel() {
        /**
         * A fresh instance always starts false, so a rebuilt header is treated as not yet
         * animated.
         */
        var hasAnimated = false

        /**
         * -1 when there is no score; the dial treats it as no score.
         */
        val currentScore: Int = scoreInformation?.mostRecentScore ?: -1

        /**
         * Empty when firstName is null, so the welcome line shows no text.
         */
        val welcomeText: String = firstName?.let { "Welcome back, $it" } ?: ""

        /**
         * Both scores are needed, and a previous score of -1 counts as none.
         */
        val hasValidScores: Boolean = scoreInformation?.mostRecentScore != null &&
                scoreInformation.previousScore != null && scoreInformation.previousScore != -1

        /**
         * Evaluated after hasValidScores, which has already checked scoreInformation and
         * previousScore against null. For example, a current score of 812 and a previous score of
         * 790 give 22. Without valid scores it is 0.
         */
        private val difference: Int = if (hasValidScores) currentScore - scoreInformation!!.previousScore else 0

        /**
         * Both a missing score and an unchanged one count as no change.
         */
        val hasScoreChange: Boolean = hasValidScores && difference != 0

        /**
         * False for a drop, for no change and for missing scores alike.
         */
        val isScoreUp: Boolean = difference > 0

        /**
         * The sign is dropped, so a difference of -15 gives "15"; isScoreUp carries the direction.
         */
        val scoreChangeNumber: String = abs(difference).toString()

        /**
         * A 0 difference from missing scores also lands in the else branch; hasScoreChange is what
         * separates it from a real standstill.
         */
        val scoreChangeText: String = when {
            // For example "Your score has gone up this month" when the monthly credit score
            // capability is present, and the same text without the suffix otherwise.
            difference > 0 -> "Your score has gone up" + monthSuffix(capabilities)
            difference < 0 -> "Your score has gone down" + monthSuffix(capabilities)
            else -> "Your score hasn't changed"
        }

        /**
         * Inclusive range, so the -1 no-score value hides the link while 0 and 999 show it.
         */
        val isShowWhatAffectsMyScoreLink: Boolean = currentScore in 0..999

        /**
         * Like the credit summary, the next update is only given to users without a timeline.
         */
        val nextUpdateText: SpannedText = scoreInformation?.nextUpdateInDays
                ?.takeIf { !hasTimeline && capabilities.isAvailableForType(CapabilitiesModel.Type.MONTHLY_CREDIT_SCORE) }
                ?.let { days ->
                    val prefix = "Your next score update is in "
                    // Plural only above one: 5 gives "Your next score update is in 5 days", 1
                    // gives "... 1 day".
                    val text = prefix + "$days day${if (days > 1) "s" else ""}"
                    // The bold range starts at the end of the prefix, so only the day count is
                    // bold.
                    SpannedText.build(text, listOf(TextAttribute.BoldAttribute(prefix.length..text.length)))
                } ?: SpannedText.build("", emptyList())

        /**
         * False when the score information has no days, when the user has a timeline or when the
         * monthly capability is missing, since all three give the empty text.
         */
        val hasNextUpdate: Boolean = nextUpdateText.text.isNotEmpty()

        /**
         * Runs on a tap on the dial.
         */
        val onLinkClick: () -> Unit = { analytics.tracker().setState(GestureType.CLICK, Level.TWO) }

        /**
         * Worked out on every call, unlike the texts above; Locale.UK keeps the lowercasing
         * independent of the device locale.
         */
        fun getCurrentScoreText(): String = if (currentScore == -1) {
            "There was an error getting your score"
        } else {
            "Your score is ${RatingUtils.ratingLabel(currentScore).toLowerCase(Locale.UK)}"
        }

        /**
         * A tap on the score change card.
         */
        fun trackClick() {
            analytics.tracker().setLevel(Level.TWO)
        }

        /**
         * A tap on the next-update text.
         */
        fun trackImpression() {
            analytics.tracker().setCount(Level.TWO)
        }

        /**
         * Takes capabilities as a parameter because the constructor argument is not a property; it
         * runs during construction, from scoreChangeText.
         */
        private fun monthSuffix(capabilities: Map<CapabilitiesModel.Type, CapabilitiesModel.Information>): String =
                if (capabilities.isAvailableForType(CapabilitiesModel.Type.MONTHLY_CREDIT_SCORE)) " this month" else ""
    }

    /**
     * Takes the direction flags, number and message ready made instead of deriving them from
     * ScoreInformation as NewHeaderViewModel does.
     */
    class ScoreChangeViewModel(
        val isShowScoreChangeUp: Boolean,
        val isShowScoreChangeDown: Boolean,
        val scoreChangeNumber: String,
        val scoreChangeMsg: String,
        val onClick: () -> Unit
    ) : ScoreViewModel()

    /**
     * click receives true for the positive card and false for the negative one.
     */
    class ScoreFactorsViewModel(
        val posNo: String,
        val negNo: String,
        val click: (Boolean) -> Unit
    ) : ScoreViewModel()

    /**
     * Shown instead of the score factors: card and loan search buttons with the broker text.
     */
    class CardLoansSearchViewModel(
        val cardSearch: () -> Unit,
        val loansSearch: () -> Unit,
        val brokerText: SpannableString
    ) : ScoreViewModel()

    /**
     * The featured articles row hands its content to the given presenter.
     */
    class FeaturedArticlesViewModel(val presenter: ScoreContentPresenter) : ScoreViewModel()

    /**
     * Month heading above the events of one timeline section.
     */
    class DateEventViewModel(val date: String) : ScoreViewModel()

    /**
     * One score change on the timeline; the three click lambdas let the row, its icon and its pill
     * each act differently.
     */
    class TimelineScoreEventViewModel(
        val delta: Int,
        private val hasScore: Boolean,
        val heading: String,
        val bodyText: String,
        val isBoosted: Boolean,
        /**
         * True when the largest change on the timeline has three digits; the plus sign is then left
         * out to keep the pills narrow. The pill's icon shows the direction either way.
         */
        val isWideDelta: Boolean,
        val rowClick: () -> Unit,
        val iconClick: () -> Unit,
        val pillClick: () -> Unit
    ) : ScoreViewModel() {

        /**
         * Exposes the private constructor value as a function, which Kotlin allows beside a
         * property of the same name.
         */
        fun hasScore(): Boolean = hasScore

        /**
         * Computed once at construction: no score gives "-", 12 gives "+12", -7 gives "7", and 120
         * with isWideDelta gives "120".
         */
        val deltaText: String = when {
            !hasScore -> "-"
            delta > 0 && !isWideDelta -> "+$delta"
            else -> abs(delta).toString()
        }
    }

    /**
     * The boost disclaimer row; a tap on it runs rowClick.
     */
    class BoostDisclaimerViewModel(val rowClick: () -> Unit) : ScoreViewModel()

    /**
     * Empty footer after the timeline.
     */
    class PlaceholderViewModel : ScoreViewModel()

    /**
     * Passes every BannerItem property straight from its constructor, so the alert header can be
     * bound like any banner.
     */
    class AlertHeaderViewModel(
        override val title: String,
        override val iconResId: Int,
        override val isVisible: Boolean,
        override val ctaText: String,
        override val textColourRes: Int,
        override val isDismissible: Boolean,
        override val onClick: () -> Unit
    ) : ScoreViewModel(), BannerItem

    /**
     * Wraps one Event with its selection flag and the handler the EventItem contract expects.
     */
    class AlertViewModel(
        override val event: Event,
        override val isSelected: Boolean,
        override val itemClickHandler: (Event) -> Unit
    ) : ScoreViewModel(), EventItem

    /**
     * The upsell card; its button runs onClick, as the dismiss action of the card.
     */
    class UpsellViewModel(
        override val description: String,
        override val title: String,
        override val header: SpannedText,
        override val isFreeTrial: Boolean,
        override val buttonText: String,
        private val onClick: () -> Unit
    ) : ScoreViewModel(), uk.co.zalmeto.app.vertical.score.upsell.UpsellViewModel {
        /**
         * Starts null; nothing in this class sets it.
         */
        override var callback: DismissListener? = null
        /**
         * Calls onClick each time the dismiss action runs, so the card's button goes to the
         * caller.
         */
        override val dismissAction: () -> Unit = { onClick() }
    }

    /**
     * Credit score builder card, shown as a top banner or as a row; its button runs dismissAction.
     */
    class CreditScoreBuilderViewModel(
        override val state: ViewState,
        override val dismissAction: () -> Unit
    ) : ScoreViewModel(), ScoreActions

    /**
     * Sign-up banner for adding regular bills to the credit report; signed-in users are offered to
     * carry on where they left off.
     */
    class BoostSignUpBannerViewModel(
        private val analytics: AnalyticsEvents,
        override val layoutId: Int = R.layout.view_boost_signup_banner,
        signedIn: Boolean,
        private val onLinkClicked: (String) -> Unit
    ) : ScoreViewModel(), BoostBanner {
        /**
         * Fixed copy; only actionText depends on the constructor. Because the defaulted layoutId
         * comes before signedIn and onLinkClicked, callers must name those two to keep the default
         * layout.
         */
        override val title: String = "Add your bills to your credit report"
        override val description: String = "Show the regular payments you already make and your score could go up straight away."
        /**
         * "Carry on" for signed-in users and "Get started" otherwise, chosen once at construction.
         */
        override val actionText: String = if (signedIn) "Carry on" else "Get started"

        override fun onClick() {
            // The event is tracked before onLinkClicked runs, so it is sent whatever onLinkClicked
            // then does.
            analytics.tracker().showDialog(JourneyType.SIGN_UP)
            onLinkClicked("https://www.creditscore.example/boost" +
                    "?utm_source=apptoweb&utm_medium=app&utm_campaign=boostauthenticated&utm_content=Signup")
        }
    }
}
