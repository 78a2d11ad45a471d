/*
 * Singleton EventTracker event name for the "ce_upsell_error" event.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object CeUpsellErrorEvent:
    EventTracker.Event.EventName("ce_upsell_error")
