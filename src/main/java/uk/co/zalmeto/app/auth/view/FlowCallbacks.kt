package uk.co.zalmeto.app.auth.view

/**
 * Callbacks of a flow, giving access to its [FlowData].
 */
interface FlowCallbacks {

    /**
     * Called when a flow begins, before its data is read.
     */
    fun onFlowStarted()
    fun onFlowFinished()

    /**
     * Exposes the shared, mutable flow state.
     */
    fun getFlowData(): FlowData
}
