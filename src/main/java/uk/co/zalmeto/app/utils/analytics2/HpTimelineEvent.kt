/*
 * Singleton EventTracker event name for the "hp_timeline" event.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object HpTimelineEvent:
    EventTracker.Event.EventName("hp_timeline")
