/*
 * Singleton EventTracker event name for the "rate_us_not_now" event.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object RateUsNotNowEvent:
    EventTracker.Event.EventName("rate_us_not_now")
