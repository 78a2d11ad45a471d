package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name sent when the PIN step is skipped at login.
 */
internal object LoginSkipPinEvent : EventTracker.Event.EventName("login_skip_pin")
