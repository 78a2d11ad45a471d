/*
 * Module-internal singleton EventTracker.Event.EventName built with the fixed string "login_pin".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object LoginPinEvent : EventTracker.Event.EventName("login_pin")
