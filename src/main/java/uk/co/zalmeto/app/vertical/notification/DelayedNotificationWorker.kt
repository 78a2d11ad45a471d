/*
 * Runs as a background job that reads notification fields from its input data, posts one
 * notification, and then records in shared preferences that it was sent. doWork drives the flow.
 * It pulls each value by key and rejects input that has neither a title nor a message. It then
 * builds the notification through buildNotification, which attaches a tap action from
 * createContentIntent. The input keys must match the ones NotificationSender writes.
 */
package uk.co.zalmeto.app.vertical.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.main.MainActivity

class DelayedNotificationWorker(
    private val context: Context,
    private val workerParams: WorkerParameters
) : Worker(context, workerParams) {

    /**
     * Passing id as the request code keeps the PendingIntents of different notification ids apart,
     * and FLAG_UPDATE_CURRENT reuses a matching one, replacing its extras.
     */
    private fun createContentIntent(id: Int, uri: String): PendingIntent {
        val notificationIntent = Intent(context, MainActivity::class.java)
        // NEW_TASK is required to start an activity from a non-activity context; with CLEAR_TASK,
        // any existing task is cleared first.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        notificationIntent.data = Uri.parse(uri)
        notificationIntent.action = Intent.ACTION_VIEW

        return PendingIntent.getActivity(
            context,
            id,
            notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * subTitle is the collapsed text and message the expanded BigTextStyle text; auto-cancel
     * removes the notification once tapped.
     */
    private fun buildNotification(
        id: Int,
        title: String,
        message: String,
        subTitle: String,
        channelId: String,
        uri: String
    ): Notification {
        val notification: NotificationCompat.Builder =
            NotificationCompat.Builder(context, channelId)

        return notification.setSmallIcon(R.mipmap.ic_notification_icon)
            .setContentTitle(title)
            .setContentText(subTitle)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setContentIntent(createContentIntent(id, uri))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
    }

    override fun doWork(): Result {
        val inputData: Data = this.workerParams.inputData

        // Getting the input
        val id: Int = inputData.getInt("id", -1)
        // Each missing string falls back to "", so the check below can test for absence.
        val title: String = inputData.getString("title") ?: ""
        val message: String = inputData.getString("message") ?: ""
        val channelId: String = inputData.getString("channelId") ?: ""
        val uri: String = inputData.getString("uri") ?: ""
        val storageKey: String = inputData.getString("sentStorageKey") ?: ""
        val subTitle: String = inputData.getString("subTitle") ?: ""

        // Validating input
        if (title == "" && message == "")
            // A notification with only a subTitle is still rejected, and a failed result is not
            // retried.
            return Result.failure()

        // Show the notification
        with(NotificationManagerCompat.from(context)) {
            // notificationId is a unique int for each notification
            notify(id, buildNotification(id, title, message, subTitle, channelId, uri))
        }

        // Add to preferences
        val preferences = context.getSharedPreferences("Experian_prefs", Context.MODE_PRIVATE)
        // The flag is written only after notify; apply() persists asynchronously but updates the
        // in-memory value at once.
        val editor = preferences.edit()
        editor.putBoolean(storageKey, true)
        editor.apply()


        return Result.success()
    }
}
