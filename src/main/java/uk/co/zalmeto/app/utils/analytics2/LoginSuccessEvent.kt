/*
 * Module-internal singleton EventTracker.Event.EventName built with the fixed string
 * "login_success".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object LoginSuccessEvent : EventTracker.Event.EventName("login_success")
