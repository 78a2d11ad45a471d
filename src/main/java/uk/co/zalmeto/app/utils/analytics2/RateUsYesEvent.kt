/*
 * Singleton EventTracker event name for the "rate_us_yes" event.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object RateUsYesEvent:
    EventTracker.Event.EventName("rate_us_yes")
