package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name for the loan call-to-action; singleton, no per-call state.
 */
object LoanCtaEvent : Event2.Tracked.EventName("loan_cta")
