/*
 * Singleton EventTracker event name for the "pin2_view" event.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object Pin2ViewEvent:
    EventTracker.Event.EventName("pin2_view")
