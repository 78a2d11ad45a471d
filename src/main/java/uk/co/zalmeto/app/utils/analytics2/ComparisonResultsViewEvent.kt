package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name for viewing comparison results; one instance app-wide.
 */
object ComparisonResultsViewEvent : Event2.Tracked.EventName("comparison_results_view")
