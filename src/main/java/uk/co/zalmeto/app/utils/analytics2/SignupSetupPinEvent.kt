package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name for the PIN setup step of sign-up.
 */
internal object SignupSetupPinEvent : EventTracker.Event.EventName("signup_setup_pin")
