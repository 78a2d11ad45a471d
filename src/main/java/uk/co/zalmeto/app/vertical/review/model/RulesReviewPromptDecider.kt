/*
 * Decides whether a review prompt may show. Either the waiting interval has elapsed and the score
 * condition holds, or enough events fall within the last 30 days; in both cases the current score
 * band must reach the criteria's minimum. Each check caches its answer in a nullable field for the
 * length of one decision. shouldShow clears these fields first, so hasEnoughRecentEvents reuses
 * the result of intervalElapsed rather than recomputing it.
 */
package uk.co.zalmeto.app.vertical.review.model

import java.util.Calendar
import java.util.concurrent.TimeUnit
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.rating.RatingUtils

class RulesReviewPromptDecider(private val userDataHelper: UserDataHelper, private val calendar: Calendar? = null) : ReviewPromptDecider {
    private var cachedDaysSince: Long? = null
    private var intervalElapsed: Boolean? = null
    private var scoreRequirementMet: Boolean? = null
    private var hasEnoughRecentEvents: Boolean? = null
    private var scoreBandMatches: Boolean? = null

    /**
     * Falls back to the previous score, and then to -1, when there is no recent score.
     */
    private val currentScore: Int
        get() = userDataHelper.summary?.scoreInformation?.mostRecentScore ?: previousScore

    private val previousScore: Int
        get() = userDataHelper.summary?.scoreInformation?.previousScore ?: -1

    override fun shouldShow(state: ReviewPromptState, criteria: ReviewRulesCriteria): Boolean {
        reset()

        // && binds tighter than ||, so this reads as (interval and score) or events, with the
        // whole result gated by the score band.
        return (intervalElapsed(state, criteria) && scoreRequirementMet(state, criteria) || hasEnoughRecentEvents(state,criteria) )&& scoreBandMatches(criteria)
    }

    override fun reset() {
        cachedDaysSince = null
        scoreRequirementMet = null
        intervalElapsed = null
        scoreBandMatches = null
        hasEnoughRecentEvents = null
    }

    internal fun daysSince(timeStamp: Long): Long {
        val currentTime = calendar?.timeInMillis ?: Calendar.getInstance().timeInMillis
        // toDays truncates toward zero, so 47 hours gives 1, and a timestamp in the future gives
        // zero or a negative count.
        val daysSince = TimeUnit.MILLISECONDS.toDays(currentTime - timeStamp)

        cachedDaysSince = daysSince

        return daysSince
    }

    internal fun hasEnoughRecentEvents(state: ReviewPromptState, criteria: ReviewRulesCriteria): Boolean {
        if (hasEnoughRecentEvents != null) return hasEnoughRecentEvents!!

        // Events with future timestamps have negative ages, so they also pass the 30-day filter.
        val recentEvents = state.events.filter { event -> daysSince(event) <= 30}.count()

        // events only count once the interval has elapsed, unless the criteria allow triggering earlier
        hasEnoughRecentEvents = recentEvents >= criteria.eventsBeforeTrigger && (intervalElapsed(state, criteria) || criteria.canTriggerBeforeInterval)

        return hasEnoughRecentEvents!!
    }

    internal fun intervalElapsed(state: ReviewPromptState, criteria: ReviewRulesCriteria): Boolean {
        if (intervalElapsed != null) return intervalElapsed!!

        val daysSince = daysSince(state.timeStamp)
        val intervalDays = criteria.timeUnit.toDays(criteria.interval)

        intervalElapsed = daysSince >= intervalDays

        return intervalElapsed!!
    }

    internal fun scoreBandMatches(criteria: ReviewRulesCriteria): Boolean {
        if (scoreBandMatches != null) return scoreBandMatches!!

        scoreBandMatches = RatingUtils.isAtLeast(RatingUtils.ratingLabel(currentScore), criteria.minimumScoreBand)

        return scoreBandMatches!!
    }

    internal fun scoreRequirementMet(state: ReviewPromptState, criteria: ReviewRulesCriteria): Boolean {
        if (scoreRequirementMet != null) return scoreRequirementMet!!

        // If neither score is present, both read as -1, so a required increase is never met.
        scoreRequirementMet = !criteria.scoreIncreaseRequired || previousScore < currentScore

        return scoreRequirementMet!!
    }
}
