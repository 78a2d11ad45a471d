/*
 * Singleton EventTracker event name for the "pin1_view" event.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object Pin1ViewEvent:
    EventTracker.Event.EventName("pin1_view")
