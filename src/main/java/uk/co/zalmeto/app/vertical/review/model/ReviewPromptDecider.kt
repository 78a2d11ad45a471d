/*
 * Judges a state against a rule set; reset clears any cached per-decision results.
 */
package uk.co.zalmeto.app.vertical.review.model

interface ReviewPromptDecider {
    fun shouldShow(state: ReviewPromptState, criteria: ReviewRulesCriteria): Boolean
    fun reset()
}
