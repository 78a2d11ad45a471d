package uk.co.zalmeto.app.utils.analytics2

object HpLoansCtaEvent:
    EventTracker.Event2.EventName("hp_loans_cta")
