package uk.co.zalmeto.app.auth.view

/**
 * Maintains the current flow state
 */
data class FlowData(var flowType: FlowType = FlowType.Start)
