package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name for the forgotten PIN call-to-action.
 */
object LoginPinForgottenCtaEvent : Event2.Tracked.EventName("login_pin_forgotten_cta")
