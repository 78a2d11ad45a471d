package uk.co.zalmeto.app.utils.analytics2

object CeUpsellCompleteEvent:
    EventTracker.Event2.EventName("ce_upsell_complete")
