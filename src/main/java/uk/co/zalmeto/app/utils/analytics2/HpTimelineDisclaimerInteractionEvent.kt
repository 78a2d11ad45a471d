/*
 * Singleton EventTracker event name for "hp_timeline_disclaimer_interaction" events.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object HpTimelineDisclaimerInteractionEvent:
    EventTracker.Event.EventName("hp_timeline_disclaimer_interaction")
