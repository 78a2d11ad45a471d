/*
 * Singleton EventTracker event name for the "hp_loans_cta" event.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object HpLoansCtaEvent:
    EventTracker.Event.EventName("hp_loans_cta")
