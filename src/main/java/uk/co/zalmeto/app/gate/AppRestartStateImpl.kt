/*
 * Keeps two flags that each consume call reads once and resets to false. A later consume returns
 * false until setAppRequiresRestart is called again. Setting always marks the request as seen,
 * even when required is false.
 */
package uk.co.zalmeto.app.gate

class AppRestartStateImpl: AppRestartState {

    private var restartRequired = false
    private var restartRequestSeen = false

    override fun consumeRestartRequired(): Boolean =
        restartRequired.also {
            restartRequired = false
        }

    override fun setAppRequiresRestart(required: Boolean) {
        restartRequestSeen = true
        restartRequired = required
    }

    override fun consumeRestartRequestSeen(): Boolean =
        restartRequestSeen.also {
            restartRequestSeen = false
        }
}
