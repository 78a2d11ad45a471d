/*
 * Module-internal singleton EventTracker.Event.EventName built with the fixed string
 * "log_out_cta".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object LogOutCtaEvent : EventTracker.Event.EventName("log_out_cta")
