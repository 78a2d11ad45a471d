package uk.co.zalmeto.app.utils.analytics2

object CeUpsellCtaPopupCtaEvent:
    EventTracker.Event2.EventName("ce_upsell_cta_popup_cta")
