/*
 * Singleton EventTracker event name for "ce_upsell_cta_popup_cta" events.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object CeUpsellCtaPopupCtaEvent:
    EventTracker.Event.EventName("ce_upsell_cta_popup_cta")
