/*
 * Singleton EventTracker event name for "ce_upsell_billing_validation".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object CeUpsellBillingValidationEvent:
    EventTracker.Event.EventName("ce_upsell_billing_validation")
