/*
 * A single rule set: event threshold, waiting interval with its unit, early-trigger allowance,
 * score-increase requirement and minimum score band.
 */
package uk.co.zalmeto.app.vertical.review.model

import java.util.concurrent.TimeUnit

data class ReviewRulesCriteria(
        val eventsBeforeTrigger: Int,
        val interval: Long,
        val timeUnit: TimeUnit,
        val canTriggerBeforeInterval: Boolean,
        val scoreIncreaseRequired: Boolean,
        val minimumScoreBand: String
)
