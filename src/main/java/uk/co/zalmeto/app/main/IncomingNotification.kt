/*
 * Parsed deep-link payloads, each holding the notification id and route-specific data.
 */
package uk.co.zalmeto.app.main

sealed class IncomingNotification(val notificationId: String) {
    class DayZeroPush(notificationId: String, val showUpsell: Boolean) : IncomingNotification(notificationId)
    class LearnArticle(notificationId: String, val articleContentId: String) : IncomingNotification(notificationId)
}
