/*
 * Module-internal singleton EventTracker.Event.EventName built with the string
 * "comparison_results_view".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object ComparisonResultsViewEvent : EventTracker.Event.EventName("comparison_results_view")
