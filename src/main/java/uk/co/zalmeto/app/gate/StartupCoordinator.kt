/*
 * Decides which AuthAction startup should take by chaining checks, and reports the outcome to a
 * listener. A foreground state goes straight to the login-requirement and restart checks. A
 * background state first records its duration, then runs the device check, the forced-upgrade
 * check and the startup-state check. Last comes an async reachability check, and its result
 * chooses between reauthentication, quick login and no action according to the background
 * duration. Callers must set listener before calling onBackgroundStateChanged, and must call
 * dispose to cancel the pending upgrade and reachability work.
 */
package uk.co.zalmeto.app.gate

import io.reactivex.disposables.Disposable
import uk.co.zalmeto.app.AppState
import uk.co.zalmeto.app.utils.content.AuthResult
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger

class StartupCoordinator(
    private val rootedChecker: DeviceCheck,
    private val forceUpgradeChecker: ForceUpgradeWatcher,
    private val startupStateChecker: StartupStateChecker,
    private val authChecker: ServiceReachability,
    private val processDeathChecker: LoginRequirement,
    private val restartAppFlagRepository: AppRestartState,
    private val userUpdatedFlagRepository: UserUpdatedFlagRepository,
    private val splunk: SplunkLogger
) {
    var listener: StartupListener? = null

    /**
     * Stored by handleBackgroundDuration and read later by handleBackgroundTimeout, once the
     * asynchronous checks have finished.
     */
    private var backgroundDurationMillis: Long = 0
    private var authDisposable: Disposable? = null

    fun onBackgroundStateChanged(backgroundState: AppState) {
        when (backgroundState) {
            is AppState.ForegroundState -> handleResumeFromProcessDeath()
            is AppState.BackgroundState -> handleBackgroundDuration(backgroundState.backgroundMillis)
        }
    }

    fun dispose() {
        forceUpgradeChecker.dispose()
        authDisposable?.dispose()
    }

    private fun handleResumeFromProcessDeath() {
        if (processDeathChecker.requiresLogin()) {
            splunk.logSessionEnded()
            emitAction(AuthAction.ReauthAction)
        } else if (!restartAppFlagRepository.consumeRestartRequestSeen()) {
            emitRestartAfterUpdate()
        }
    }

    private fun handleBackgroundDuration(backgroundMillis: Long) {
        backgroundDurationMillis = backgroundMillis

        if (rootedChecker.isCompromised()) {
            emitAction(AuthAction.RootedAction)
        } else {
            startForceUpgradeCheck()
        }
    }

    private fun startForceUpgradeCheck() {
        // The first callback runs when no upgrade is forced and continues the journey; the second
        // receives the upgrade result, and the journey stops there.
        forceUpgradeChecker.checkForceUpgrade(
            { startAuthenticationJourney() },
            { displayForceUpgrade(it) }
        )
    }

    private fun displayForceUpgrade(forceUpgrade: AuthResult) {
        emitAction(AuthAction.ForceUpgradeAction(forceUpgrade))
    }

    private fun resolveAuthenticationStartup() {
        when {
            processDeathChecker.requiresLogin() -> {
                splunk.logSessionEnded()
                emitAction(AuthAction.ReauthAction)
            }

            // The async reachability check runs only when the restart request had not already been
            // seen; otherwise reauthentication is required.
            !restartAppFlagRepository.consumeRestartRequestSeen() -> checkExistingAuthentication()

            else -> emitAction(AuthAction.ReauthAction)
        }
    }

    private fun checkExistingAuthentication() {
        authDisposable = authChecker.checkReachable().subscribe(
            { isValid: Boolean -> handleExistingAuthenticationValidityResult(isValid) }
        )
    }

    private fun handleExistingAuthenticationValidityResult(isValid: Boolean) {
        if (isValid) {
            handleBackgroundTimeout()
        } else {
            emitAction(AuthAction.ReauthAction)
        }
    }

    private fun handleBackgroundTimeout() {
        // For example, 90000 ms is below 120000 and yields NoAction, while 150000 ms yields
        // QuickLoginAction.
        if (backgroundDurationMillis < LOGIN_REQUIRED_MILLIS) {
            emitRestartAfterUpdate()
        } else {
            emitAction(AuthAction.QuickLoginAction)
        }
    }

    private fun emitRestartAfterUpdate() {
        // Either flag requests a restart, but because of short-circuit evaluation the
        // restart-required flag is not consumed when the user-updated flag was already set.
        val shouldRestart = userUpdatedFlagRepository.consumeUserUpdatedFlag() || restartAppFlagRepository.consumeRestartRequired()
        emitAction(AuthAction.NoAction(shouldRestart))
    }

    private fun emitAction(authAction: AuthAction) {
        listener?.onStartupAction(authAction)
    }

    // Determines whether this is a new user; if so, emits NewUserAction instead of authenticating
    private fun startAuthenticationJourney() {
        if (startupStateChecker.isStartupStateValid()) {
            resolveAuthenticationStartup()
        } else emitAction(AuthAction.NewUserAction)
    }

    private companion object {
        private const val LOGIN_REQUIRED_MILLIS = 2 * 60 * 1000L // 2 minutes
    }
}
