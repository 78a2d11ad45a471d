/*
 * Event name that EventTracker.expand logs with no properties attached.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object MoreBoostScoreInteractionEvent : EventTracker.Event.EventName("more_boost_score_interaction")
