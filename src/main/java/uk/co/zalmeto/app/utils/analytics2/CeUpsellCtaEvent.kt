/*
 * Singleton EventTracker event name for the "ce_upsell_cta" event.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object CeUpsellCtaEvent:
    EventTracker.Event.EventName("ce_upsell_cta")
