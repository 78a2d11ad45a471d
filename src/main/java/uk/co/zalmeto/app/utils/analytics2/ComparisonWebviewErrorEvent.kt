package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name for comparison webview errors; pair with ErrorTypeKey for detail.
 */
object ComparisonWebviewErrorEvent : Event2.Tracked.EventName("comparison_webview_error")
