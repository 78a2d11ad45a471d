package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name for a comparison webview being viewed.
 */
object ComparisonWebviewViewEvent : Event2.Tracked.EventName("comparison_webview_view")
