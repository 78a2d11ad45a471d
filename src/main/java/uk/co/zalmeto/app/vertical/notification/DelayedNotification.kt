/*
 * Carries one delayed notification's text, channel, tap link, delay, unique job name and sent flag
 * key.
 */
package uk.co.zalmeto.app.vertical.notification

open class DelayedNotification(
    val id: Int,
    val uniqueWorkerName: String,
    val title: String,
    val subTitle: String,
    val message: String,
    val delay: Delay,
    val channelId: String,
    val sentStorageKey: String,
    val uri: String
)
