package uk.co.zalmeto.app.utils.analytics2

object CeUpsellPaymentSubmittedEvent:
    EventTracker.Event2.EventName("ce_upsell_payment_submitted")
