/*
 * Checks for a forced upgrade and reports the outcome through one of two callbacks.
 */
package uk.co.zalmeto.app.gate

import uk.co.zalmeto.app.utils.content.AuthResult

interface ForceUpgradeWatcher {

    fun dispose()

    fun checkForceUpgrade(noForceUpgradeListener: () -> Unit, forceUpgradeRequiredListener: (AuthResult) -> Unit)
}
