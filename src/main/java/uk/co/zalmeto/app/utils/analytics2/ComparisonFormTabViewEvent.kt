/*
 * Singleton EventTracker event name for "comparison_form_tab_view" events.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object ComparisonFormTabViewEvent:
    EventTracker.Event.EventName("comparison_form_tab_view")
