package uk.co.zalmeto.app.utils.analytics2

object PositionProperty:
    EventTracker.EventProperty("position")
