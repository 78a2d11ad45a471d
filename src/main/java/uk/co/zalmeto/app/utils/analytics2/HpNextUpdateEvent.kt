/*
 * Singleton EventTracker event name for the "hp_next_update" event.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object HpNextUpdateEvent:
    EventTracker.Event.EventName("hp_next_update")
