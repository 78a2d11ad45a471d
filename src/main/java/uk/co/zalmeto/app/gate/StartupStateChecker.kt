/*
 * Startup-state check; a false result makes StartupCoordinator emit NewUserAction.
 */
package uk.co.zalmeto.app.gate

interface StartupStateChecker {
    fun isStartupStateValid(): Boolean
}
