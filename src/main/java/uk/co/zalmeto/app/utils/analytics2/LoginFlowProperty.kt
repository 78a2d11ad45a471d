package uk.co.zalmeto.app.utils.analytics2

object LoginFlowProperty:
    EventTracker.EventProperty("login_flow")
