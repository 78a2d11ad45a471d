/*
 * Adapts the callback-driven StartupCoordinator into an RxJava Single. Each subscription builds a
 * fresh coordinator from the injected checkers, repositories and logger. It registers a listener
 * that completes the Single with the AuthAction the coordinator reports, and then feeds the
 * coordinator the given AppState. Disposing the subscription disposes that coordinator, which
 * cancels its pending upgrade and reachability work.
 */
package uk.co.zalmeto.app.gate

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import uk.co.zalmeto.app.AppState
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger

class StartupActionSourceImpl @Inject constructor(
    private val rootedChecker: DeviceCheck,
    private val forceUpgradeChecker: ForceUpgradeWatcher,
    private val startupStateChecker: StartupStateChecker,
    private val authChecker: ServiceReachability,
    private val processDeathChecker: LoginRequirement,
    private val splunk: SplunkLogger,
    private val restartAppFlagRepository: AppRestartState,
    private val userUpdatedFlagRepository: UserUpdatedFlagRepository
): StartupActionSource {

    override fun observeStartupAction(backgroundState: AppState): Single<AuthAction> {
        return Single.create { emitter ->
            val startupCoordinator = newStartupCoordinator()
            // The listener is attached before the state is delivered because the coordinator may
            // emit synchronously, and it drops any action reported while no listener is set.
            startupCoordinator.listener = object : StartupListener {
                override fun onStartupAction(action: AuthAction) {
                    emitter.onSuccess(action)
                }
            }
            startupCoordinator.onBackgroundStateChanged(backgroundState)
            // Disposal sets its own flag and tears down the coordinator's in-flight work.
            emitter.setDisposable(object: Disposable {
                private var disposed: Boolean = false
                override fun isDisposed(): Boolean {
                    return disposed
                }

                override fun dispose() {
                    disposed = true
                    startupCoordinator.dispose()
                }
            })
        }
    }

    private fun newStartupCoordinator(): StartupCoordinator {
        return StartupCoordinator(
            rootedChecker,
            forceUpgradeChecker,
            startupStateChecker,
            authChecker,
            processDeathChecker,
            restartAppFlagRepository,
            userUpdatedFlagRepository,
            splunk
        )
    }
}
