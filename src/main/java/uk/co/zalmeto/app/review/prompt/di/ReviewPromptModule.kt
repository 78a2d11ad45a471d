/*
 * Dagger bindings for the review prompt. There are three ReviewRulesCriteria, told apart by @Named
 * qualifiers, plus the cache, decider and view implementations. A ReviewPromptControllerImpl is
 * assembled from all of them together with a feature flag provider and two schedulers. None of the
 * providers is scoped, so Dagger calls them again for each injection, and each presenter receives
 * a new ReviewPromptDialog.
 */
package uk.co.zalmeto.app.review.prompt.di

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Named
import uk.co.zalmeto.app.review.prompt.ReviewPromptDialog
import uk.co.zalmeto.app.review.prompt.ReviewPromptView
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider
import uk.co.zalmeto.app.utils.preferences.PreferencesStore
import uk.co.zalmeto.app.vertical.review.model.ReviewPromptCache
import uk.co.zalmeto.app.vertical.review.model.ReviewPromptController
import uk.co.zalmeto.app.vertical.review.model.ReviewPromptControllerImpl
import uk.co.zalmeto.app.vertical.review.model.ReviewPromptDecider
import uk.co.zalmeto.app.vertical.review.model.ReviewPromptStorage
import uk.co.zalmeto.app.vertical.review.model.ReviewRulesCriteria
import uk.co.zalmeto.app.vertical.review.model.RulesReviewPromptDecider

@Module
class ReviewPromptModule {

    /**
     * Differs from the other two criteria sets only in its interval of 0 days and in having
     * canTriggerBeforeInterval set to true.
     */
    @Provides
    @Named("neverSeenRulesCriteria")
    fun provideNeverSeenCriteria() = ReviewRulesCriteria(
        eventsBeforeTrigger = 3,
        interval = 0,
        timeUnit = TimeUnit.DAYS,
        canTriggerBeforeInterval = true,
        scoreIncreaseRequired = true,
        minimumScoreBand = "Fair"
    )

    /**
     * Same as the never-seen criteria except for a 90-day interval with canTriggerBeforeInterval
     * set to false.
     */
    @Provides
    @Named("postponedRulesCriteria")
    fun providePostponedCriteria() = ReviewRulesCriteria(
        eventsBeforeTrigger = 3,
        interval = 90,
        timeUnit = TimeUnit.DAYS,
        scoreIncreaseRequired = true,
        canTriggerBeforeInterval = false,
        minimumScoreBand = "Fair"
    )

    /**
     * Matches the postponed criteria except that the interval is 180 days.
     */
    @Provides
    @Named("ratedRulesCriteria")
    fun provideRatedCriteria() = ReviewRulesCriteria(
        eventsBeforeTrigger = 3,
        interval = 180,
        timeUnit = TimeUnit.DAYS,
        scoreIncreaseRequired = true,
        canTriggerBeforeInterval = false,
        minimumScoreBand = "Fair"
    )

    @Provides
    fun provideCache(storageHelper: PreferencesStore): ReviewPromptCache = ReviewPromptStorage(storageHelper)

    @Provides
    fun provideDecider(userDataHelper: UserDataHelper): ReviewPromptDecider = RulesReviewPromptDecider(userDataHelper)

    @Provides
    fun provideView(): ReviewPromptView = ReviewPromptDialog()

    @Provides
    fun provideRules(
        flagsProvider: FeatureFlagProvider,
        cache: ReviewPromptCache,
        decider: ReviewPromptDecider,
        @Named("neverSeenRulesCriteria") neverSeenRulesCriteria: ReviewRulesCriteria,
        @Named("ratedRulesCriteria") ratedRulesCriteria: ReviewRulesCriteria,
        @Named("postponedRulesCriteria") postponedRulesCriteria: ReviewRulesCriteria,
        mainScheduler: Scheduler,
        ioScheduler: Scheduler
    ): ReviewPromptController {
        // Criteria are passed in the order never-seen, rated, postponed. A swap between rated and
        // postponed would still compile, because all three have the same type.
        return ReviewPromptControllerImpl(
            flagsProvider,
            cache,
            decider,
            neverSeenRulesCriteria,
            ratedRulesCriteria,
            postponedRulesCriteria,
            mainScheduler,
            ioScheduler
        )
    }
}
