package uk.co.zalmeto.app.utils.analytics2

object CeUpsellBillingValidationEvent:
    EventTracker.Event2.EventName("ce_upsell_billing_validation")
