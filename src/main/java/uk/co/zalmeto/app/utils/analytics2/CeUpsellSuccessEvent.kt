package uk.co.zalmeto.app.utils.analytics2

object CeUpsellSuccessEvent:
    EventTracker.Event2.EventName("ce_upsell_success")
