/*
 * Module-internal singleton EventTracker.Event.EventName built with the fixed string
 * "login_attempt".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object LoginAttemptEvent : EventTracker.Event.EventName("login_attempt")
