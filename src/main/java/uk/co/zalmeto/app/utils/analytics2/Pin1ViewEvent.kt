package uk.co.zalmeto.app.utils.analytics2

object Pin1ViewEvent:
    EventTracker.Event2.EventName("pin1_view")
