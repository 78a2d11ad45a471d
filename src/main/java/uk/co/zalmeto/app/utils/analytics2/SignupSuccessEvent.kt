package uk.co.zalmeto.app.utils.analytics2

object SignupSuccessEvent:
    EventTracker.Event2.EventName("signup_success")
