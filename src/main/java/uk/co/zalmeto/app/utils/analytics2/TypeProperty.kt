package uk.co.zalmeto.app.utils.analytics2

object TypeProperty:
    EventTracker.EventProperty("type")
