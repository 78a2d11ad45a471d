package uk.co.zalmeto.app.auth.view

/**
 * Callbacks of a flow, giving access to its [FlowData].
 */
interface FlowCallbacks {

    /**
     * Called by the last stage of the flow that the host was started for, once nothing is left
     * to do there; the host hands control back to the app.
     */
    fun onFlowStarted()

    /**
     * Called when the setup stage has finished a sign in; like [onFlowStarted], it ends the flow.
     */
    fun onFlowFinished()

    /**
     * Exposes the shared, mutable flow state.
     */
    fun getFlowData(): FlowData

    /**
     * Called when the setup stage found another user than the one stored before.
     */
    fun onSetupAccepted()

    /**
     * Ends the flow at once for an instant login, which needs no stage.
     */
    fun startInstantLogin()

    /**
     * Forgets the flow state and the tokens of the session that was logged out.
     */
    fun clear()
}
