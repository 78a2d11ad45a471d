/*
 * Singleton EventTracker event name for "comparison_form_view" events.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object ComparisonFormViewEvent:
    EventTracker.Event.EventName("comparison_form_view")
