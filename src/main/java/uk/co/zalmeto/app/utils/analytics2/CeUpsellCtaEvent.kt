package uk.co.zalmeto.app.utils.analytics2

object CeUpsellCtaEvent:
    EventTracker.Event2.EventName("ce_upsell_cta")
