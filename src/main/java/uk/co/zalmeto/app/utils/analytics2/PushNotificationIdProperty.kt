/*
 * Singleton EventTracker property key for "push_notification_id" values.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object PushNotificationIdProperty:
    EventTracker.EventProperty("push_notification_id")
