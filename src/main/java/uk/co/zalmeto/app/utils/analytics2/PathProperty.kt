package uk.co.zalmeto.app.utils.analytics2

object PathProperty:
    EventTracker.EventProperty("path")
