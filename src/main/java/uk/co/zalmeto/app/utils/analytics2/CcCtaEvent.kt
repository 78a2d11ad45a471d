/*
 * Module-internal singleton EventTracker.Event.EventName built with the fixed string "cc_cta".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object CcCtaEvent : EventTracker.Event.EventName("cc_cta")
