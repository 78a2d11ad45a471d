/*
 * Turns a one-shot AppData load into a Completable that loads on the io scheduler and stores the
 * result on the main scheduler.
 */
package uk.co.zalmeto.app.data

import io.reactivex.Completable
import io.reactivex.Scheduler
import uk.co.zalmeto.app.utils.UserDataHelper

class AppRefresherImpl(private val userDataHelper: UserDataHelper, val model: AppDataSource, val ioScheduler: Scheduler, val mainScheduler: Scheduler) : AppRefresher {


    /**
     * Only analytics, capabilities, summary and contact reasons are stored, so isBlocked is not
     * kept here.
     */
    private fun applyAppData(appData: AppData) {
        userDataHelper.setAnalytics(appData.analytics)
        userDataHelper.setCapabilities(appData.capabilities)
        userDataHelper.setSummary(appData.summary)
        userDataHelper.setContactReasons(appData.contactReasons)
    }

    override fun refresh(): Completable {
        // Each subscription starts a new load. The inner subscription is handed to the emitter, so
        // disposing the Completable also cancels the load.
        return Completable.create {emitter ->
            model.loadAppData()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe { appData, error ->
                    if (appData != null) {
                        applyAppData(appData)
                        emitter.onComplete()
                    } else {
                        // A generic Throwable is used if no error object arrives, so the
                        // Completable always fails with something.
                        emitter.onError(error ?: Throwable())
                    }
                }
                .apply { emitter.setDisposable(this) }
        }


    }
}
