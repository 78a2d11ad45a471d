/*
 * Singleton EventTracker event name for "ce_upsell_payment_submitted" events.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object CeUpsellPaymentSubmittedEvent:
    EventTracker.Event.EventName("ce_upsell_payment_submitted")
