/*
 * Module-internal singleton EventTracker.Event.EventName built with the string
 * "push_notification_clicked".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object PushNotificationClickedEvent : EventTracker.Event.EventName("push_notification_clicked")
