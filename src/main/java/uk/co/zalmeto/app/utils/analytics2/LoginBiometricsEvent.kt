package uk.co.zalmeto.app.utils.analytics2

object LoginBiometricsEvent:
    EventTracker.Event2.EventName("login_biometrics")
