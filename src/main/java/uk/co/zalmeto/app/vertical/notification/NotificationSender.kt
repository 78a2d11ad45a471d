/*
 * Wraps WorkManager to schedule and cancel delayed notifications as unique one-time jobs. schedule
 * copies a DelayedNotification's fields into work input data under the keys
 * DelayedNotificationWorker reads. It sets the delay as the initial delay and enqueues the job
 * under uniqueWorkerName, the same name cancelWork cancels by.
 */
package uk.co.zalmeto.app.vertical.notification

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import javax.inject.Inject
import javax.inject.Named

class NotificationSender @Inject constructor(@Named("appContext") private val context: Context) {

    fun cancelWork(uniqueWorkerName: String) {
        WorkManager.getInstance(context).cancelUniqueWork(uniqueWorkerName)
    }

                             

    /**
     * Scheduling again with the same uniqueWorkerName replaces the pending job, so only the latest
     * content and delay run.
     */
    fun schedule(delayedNotification: DelayedNotification) {
        val data = workDataOf(
            "id" to delayedNotification.id,
            "title" to delayedNotification.title,
            "message" to delayedNotification.message,
            "channelId" to delayedNotification.channelId,
            "uri" to delayedNotification.uri,
            "sentStorageKey" to delayedNotification.sentStorageKey,
            "subTitle" to delayedNotification.subTitle
        )

        val workRequest = OneTimeWorkRequestBuilder<DelayedNotificationWorker>()
            .setInitialDelay(delayedNotification.delay.time, delayedNotification.delay.timeUnit)
            .setInputData(data)
            .build()

        WorkManager.getInstance(context).enqueueUniqueWork(
            delayedNotification.uniqueWorkerName,
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }

}
