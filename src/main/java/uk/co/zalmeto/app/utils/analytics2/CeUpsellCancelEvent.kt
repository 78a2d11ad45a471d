/*
 * Singleton EventTracker event name for the "ce_upsell_cancel" event.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object CeUpsellCancelEvent:
    EventTracker.Event.EventName("ce_upsell_cancel")
