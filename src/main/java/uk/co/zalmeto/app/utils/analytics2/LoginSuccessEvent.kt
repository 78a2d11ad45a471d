package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name sent after a successful login; LoginAttemptEvent covers the attempt.
 */
object LoginSuccessEvent : Event2.Tracked.EventName("login_success")
