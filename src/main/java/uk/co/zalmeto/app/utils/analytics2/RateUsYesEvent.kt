package uk.co.zalmeto.app.utils.analytics2

object RateUsYesEvent:
    EventTracker.Event2.EventName("rate_us_yes")
