/*
 * Fetches upgrade info and calls exactly one listener per emitted result. After any fetch error it
 * starts a new fetch with the next delay, with no limit on attempts. The backoff closure is
 * created once per checkForceUpgrade call and shared by all the retries that follow.
 */
package uk.co.zalmeto.app.gate

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import uk.co.zalmeto.app.utils.content.AuthResult
import uk.co.zalmeto.app.vertical.upgrade.ForceUpgradeRepository

class ForceUpgradeWatcherImpl(private val forceUpgradeCheckModel: ForceUpgradeRepository,
                              private val ioScheduler: Scheduler,
                              private val mainScheduler: Scheduler) : ForceUpgradeWatcher {

    private companion object {
        /**
         * 3 seconds max backoff delay
         */
        private const val MAX_BACKOFF_MS = 1000 * 3L
    }

    /**
     * Only the latest check is held here, because each retry overwrites it, so dispose() cancels
     * whichever attempt is running.
     */
    private var upgradeDisposable: Disposable? = null

    override fun dispose() {
        upgradeDisposable?.dispose()
    }

    override fun checkForceUpgrade(noForceUpgradeListener: () -> Unit, forceUpgradeRequiredListener: (AuthResult) -> Unit) {
        scheduleCheck(noForceUpgradeListener, forceUpgradeRequiredListener, createBackoff())
    }

    private fun scheduleCheck(noForceUpgradeListener: () -> Unit, forceUpgradeRequiredListener: (AuthResult) -> Unit, delayProvider: () -> Long) {
        upgradeDisposable = delayedCheck(delayProvider()).subscribe({ result ->
            if (result.isUpgradeRequired()) {
                forceUpgradeRequiredListener(result)
            } else {
                noForceUpgradeListener()
            }
        }, {
            // The same delayProvider is passed on, so each retry takes the next, larger delay.
            scheduleCheck(noForceUpgradeListener, forceUpgradeRequiredListener, delayProvider)
        })
    }

    /**
     * Note: The initial delay is zero, and increases by 100% each time until hits the upper limit
     *
     * @return The next max backoff provider
     */
    private fun createBackoff(): () -> Long {
        // The closure keeps its own state. Successive calls return 0, 2, 4, 8 and so on up to
        // 2048, then 4096 is capped to 3000, and every later call returns 3000.
        var backoff: Long = 0
        return {
            if (backoff == 0L) {
                backoff = 1
                0L
            } else {
                backoff = backoff.times(2).let { if (it > MAX_BACKOFF_MS) MAX_BACKOFF_MS else it }
                backoff
            }
        }
    }

    private fun delayedCheck(delayMillis: Long): Observable<AuthResult> {
        return forceUpgradeCheckModel.fetchUpgradeInfo()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .delay(delayMillis, TimeUnit.MILLISECONDS, mainScheduler)
    }

    private fun AuthResult.isUpgradeRequired() = minVersionCode > 2261
}
