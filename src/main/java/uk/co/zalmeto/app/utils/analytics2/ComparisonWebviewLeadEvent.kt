package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name for leads raised from the comparison webview.
 */
object ComparisonWebviewLeadEvent : Event2.Tracked.EventName("comparison_webview_lead")
