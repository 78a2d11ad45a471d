package uk.co.zalmeto.app.utils.analytics2

/**
 * Singleton event name; the string passed is the exact name used.
 */
object ComparisonLeadEvent : Event2.Tracked.EventName("comparison_lead")
