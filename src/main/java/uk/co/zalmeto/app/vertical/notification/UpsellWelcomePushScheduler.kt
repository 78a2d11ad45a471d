package uk.co.zalmeto.app.vertical.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.notifications.NotificationSettings
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.isDevOrTest
import uk.co.zalmeto.app.utils.preferences.PreferencesStore
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.Type
import uk.co.zalmeto.corvettesdk.capabilities.model.isAvailableForType

/**
 * Queues the welcome upsell push when the app goes to the background and cancels it when the app
 * returns to the foreground, so it only fires after the app has stayed in the background for the
 * delay.
 */
class UpsellWelcomePushScheduler @Inject constructor(
    @Named("appContext") private val appContext: Context,
    private val notificationSender: NotificationSender,
    private val storageHelper: PreferencesStore,
    private val userDataHelper: UserDataHelper,
    private val notificationSettings: NotificationSettings
) :
                                       
    LifecycleObserver {

    private fun createNotificationChannel2() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val descriptionText: String =
                appContext.getString(R.string.loading_products_content_description)
            val importance: Int = NotificationManager.IMPORTANCE_HIGH

            val channel: NotificationChannel =
                NotificationChannel("promotions_channel_id", "Experian Promotions", importance)

            channel.description = descriptionText

            // Register the channel with the system
            val notificationManager: NotificationManager =
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(channel)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun cancelNotification() {
        // Must match uniqueWorkerName in createDayZeroPushNotification or cancelling would miss
        // the queued work.
        notificationSender.cancelWork("day_zero_push")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun createDayZeroPushNotification() {

        if (!shouldSchedulePush())
                                  
            return

        // The channel id here must match channelId below, or the notification is posted to a
        // channel that does not exist on API 26+.
        createNotificationChannel2()

            val firstName = userDataHelper.summary?.customer?.firstName ?: ""

                       
        val uriBuilder = Uri.Builder()

        uriBuilder.scheme("push")
            .authority("links.app.example")
            .appendPath("mobile")
            .appendPath("score")
            .appendQueryParameter("notificationId", "0")
            .appendQueryParameter("showUpsell", "true")

        val uri = uriBuilder.build()

        // Dev and test builds fire after five seconds so the push can be checked by hand.
        val delay = if (isDevOrTest()) {
            Delay(5, TimeUnit.SECONDS)
        } else {
            Delay(1, TimeUnit.HOURS)
        }

        // Check for empty name
        // otherwise format it with comma after name
        val notificationName = if (firstName == "") "" else ","

        val uniqueWorkerName = "day_zero_push"
        val title = "Welcome to Experian$notificationName $firstName"
        val subTitle = "Try CreditExpert for free."
        val message =
            "Try CreditExpert for free.\nYou’re eligible for a 30-day free trial.\nNo ties and cancel any time. \n£14.99 per month thereafter."
        val id = 0
        val channelId = "promotions_channel_id"
        // Same key that shouldSchedulePush reads and the worker sets to true.
        val sentStorageKey = "welcome_push_sent"

        val delayedNotification = DelayedNotification(
            id,
            uniqueWorkerName,
            title,
            subTitle,
            message,
            delay,
            channelId,
            sentStorageKey,
            uri.toString()
        )

        // Calculate run time for the notification
        val calendar = Calendar.getInstance() // get current time
        // delayedNotification holds this same Delay object, so rewriting its fields here changes
        // the delay that schedule reads.
        val delayInSeconds = computeDelaySeconds(delay.time, delay.timeUnit, calendar)
        // convert to seconds
        delay.time = delayInSeconds
        delay.timeUnit = TimeUnit.SECONDS

        notificationSender.schedule(delayedNotification)
    }

    /**
     * @param delayTime
     * @param delayTimeUnit
     * @param currentCalendar
     * @return Number of seconds from now till the notification should be displayed;
     *         It will return number of seconds till 6:00 am UTC time if it is to early
     */
    internal fun computeDelaySeconds(
        delayTime: Long,
        delayTimeUnit: TimeUnit,
        currentCalendar: Calendar
    ): Long {
        // get notification time
        val notificationTime = Calendar.getInstance() // get current time
        // Today's 06:00:00.000 in UTC, whatever the device time zone.
        notificationTime.timeZone = TimeZone.getTimeZone("UTC")
        notificationTime.set(Calendar.MINUTE, 0)
        notificationTime.set(Calendar.SECOND, 0)
        notificationTime.set(Calendar.MILLISECOND, 0)
        notificationTime.set(Calendar.HOUR_OF_DAY, 6)

                                      
        // Converted to Int because Calendar.add takes an int.
        val delayInSeconds = delayTimeUnit.toSeconds(delayTime).toInt()

        // This changes the caller's calendar, not a copy.
        currentCalendar.add(Calendar.SECOND, delayInSeconds)

        // if not proper time then recompute delay to make the notification run at 6:00 AM UTC
        if (currentCalendar.before(notificationTime)) {
            // subtract what was added (delayTime)
            currentCalendar.add(Calendar.SECOND, delayInSeconds * -1)
            // get seconds remaining till 6:00 am UTC
            val result = (notificationTime.timeInMillis - currentCalendar.timeInMillis) / 1000
            // Example: at 02:00 UTC with a one-hour delay, 03:00 is before 06:00, so this returns
            // 14400, which is four hours until 06:00. Once 06:00 UTC has passed, the plain delay
            // is used, even late at night.
            return result
        } else {
            return delayTimeUnit.toSeconds(delayTime)
        }
    }

    internal fun shouldSchedulePush(): Boolean {

        // Stops for good once the push was sent, and whenever notifications are turned off.
        if (storageHelper.getFlag("welcome_push_sent") == true || !notificationSettings.isEnabled)
            return false
        // Only an explicit false blocks here; a null flag lets the check go on.
        if (storageHelper.getFlag("reg_via_app") == false) return false
        if (!userDataHelper.isMoi) return false

        // only push users who have both the upsell and the free trial capabilities
        if (userDataHelper.capabilities.isAvailableForType(Type.UPSELL_TO_CE) &&
            userDataHelper.capabilities.isAvailableForType(Type.IS_ELIGIBLE_FOR_FREE_TRIAL)
        )
            return true

        return false
    }
}
