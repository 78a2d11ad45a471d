/*
 * Module-internal singleton EventTracker.Event.EventName built with the fixed string "loan_cta".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object LoanCtaEvent : EventTracker.Event.EventName("loan_cta")
