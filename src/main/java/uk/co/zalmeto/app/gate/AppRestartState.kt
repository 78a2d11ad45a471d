/*
 * Holds one-shot flags for restart requests and whether one was seen.
 */
package uk.co.zalmeto.app.gate

interface AppRestartState {

    fun consumeRestartRequired(): Boolean

    fun setAppRequiresRestart(required: Boolean = true)

    fun consumeRestartRequestSeen(): Boolean
}
