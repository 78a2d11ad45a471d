package uk.co.zalmeto.app.utils.analytics2

object CeUpsellCancelEvent:
    EventTracker.Event2.EventName("ce_upsell_cancel")
