/*
 * Singleton EventTracker event name for the "ce_upsell_complete" event.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object CeUpsellCompleteEvent:
    EventTracker.Event.EventName("ce_upsell_complete")
