package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name sent before the login outcome is known; LoginSuccessEvent marks success.
 */
object LoginAttemptEvent : Event2.Tracked.EventName("login_attempt")
