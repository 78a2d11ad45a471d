package uk.co.zalmeto.app.utils.analytics2

object ScorebandProperty:
    EventTracker.EventProperty("scoreband")
