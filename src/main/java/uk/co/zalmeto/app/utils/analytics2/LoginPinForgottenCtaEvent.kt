/*
 * Module-internal singleton EventTracker.Event.EventName built with the string
 * "login_pin_forgotten_cta".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object LoginPinForgottenCtaEvent : EventTracker.Event.EventName("login_pin_forgotten_cta")
