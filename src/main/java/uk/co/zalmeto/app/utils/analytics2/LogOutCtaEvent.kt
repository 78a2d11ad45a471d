package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name for the log out call-to-action.
 */
object LogOutCtaEvent : Event2.Tracked.EventName("log_out_cta")
