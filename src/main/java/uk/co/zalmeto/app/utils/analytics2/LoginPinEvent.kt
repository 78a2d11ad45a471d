package uk.co.zalmeto.app.utils.analytics2

/**
 * Singleton event name "login_pin"; compared by object identity, not string.
 */
object LoginPinEvent : Event2.Tracked.EventName("login_pin")
