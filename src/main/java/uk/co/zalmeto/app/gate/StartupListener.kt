/*
 * Callback through which StartupCoordinator reports the startup action it chose.
 */
package uk.co.zalmeto.app.gate

interface StartupListener {
    fun onStartupAction(action: AuthAction)
}
