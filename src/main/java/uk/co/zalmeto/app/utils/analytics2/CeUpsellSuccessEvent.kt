/*
 * Singleton EventTracker event name for the "ce_upsell_success" event.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object CeUpsellSuccessEvent:
    EventTracker.Event.EventName("ce_upsell_success")
