package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name recorded when a push notification is clicked.
 */
object PushNotificationClickedEvent : Event2.Tracked.EventName("push_notification_clicked")
