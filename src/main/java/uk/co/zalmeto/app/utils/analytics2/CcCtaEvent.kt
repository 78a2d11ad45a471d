package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name for the credit card call-to-action.
 */
object CcCtaEvent : Event2.Tracked.EventName("cc_cta")
