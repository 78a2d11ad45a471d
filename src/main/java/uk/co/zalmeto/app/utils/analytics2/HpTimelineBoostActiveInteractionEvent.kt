/*
 * Singleton EventTracker event name for "hp_timeline_boost_active_interaction" events.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object HpTimelineBoostActiveInteractionEvent:
    EventTracker.Event.EventName("hp_timeline_boost_active_interaction")
