package uk.co.zalmeto.app.utils.analytics2

object Pin2ViewEvent:
    EventTracker.Event2.EventName("pin2_view")
