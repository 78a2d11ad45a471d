package uk.co.zalmeto.app.utils.analytics2

object RateUsNotNowEvent:
    EventTracker.Event2.EventName("rate_us_not_now")
