/*
 * Singleton EventTracker event name for "hp_timeline_score_change_interaction" events.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object HpTimelineScoreChangeInteractionEvent:
    EventTracker.Event.EventName("hp_timeline_score_change_interaction")
