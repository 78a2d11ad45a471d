/*
 * Module-internal singleton EventTracker.Event.EventName built with the string "comparison_lead".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object ComparisonLeadEvent : EventTracker.Event.EventName("comparison_lead")
