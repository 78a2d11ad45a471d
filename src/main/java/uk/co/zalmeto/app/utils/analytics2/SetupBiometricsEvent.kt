package uk.co.zalmeto.app.utils.analytics2

object SetupBiometricsEvent:
    EventTracker.Event2.EventName("setup_biometrics")
