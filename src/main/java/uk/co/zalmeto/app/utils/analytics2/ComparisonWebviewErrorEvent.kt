/*
 * Module-internal singleton EventTracker.Event.EventName built with the string
 * "comparison_webview_error".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object ComparisonWebviewErrorEvent : EventTracker.Event.EventName("comparison_webview_error")
