/*
 * Module-internal singleton EventTracker.Event.EventName built with the string
 * "comparison_webview_lead".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object ComparisonWebviewLeadEvent : EventTracker.Event.EventName("comparison_webview_lead")
