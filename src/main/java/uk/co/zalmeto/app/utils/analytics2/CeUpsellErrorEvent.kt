package uk.co.zalmeto.app.utils.analytics2

object CeUpsellErrorEvent:
    EventTracker.Event2.EventName("ce_upsell_error")
