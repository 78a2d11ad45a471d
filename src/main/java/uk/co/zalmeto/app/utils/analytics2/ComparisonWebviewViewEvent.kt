/*
 * Module-internal singleton EventTracker.Event.EventName built with the string
 * "comparison_webview_view".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object ComparisonWebviewViewEvent : EventTracker.Event.EventName("comparison_webview_view")
