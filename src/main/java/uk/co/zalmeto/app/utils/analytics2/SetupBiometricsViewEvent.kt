package uk.co.zalmeto.app.utils.analytics2

object SetupBiometricsViewEvent:
    EventTracker.Event2.EventName("setup_biometrics_view")
