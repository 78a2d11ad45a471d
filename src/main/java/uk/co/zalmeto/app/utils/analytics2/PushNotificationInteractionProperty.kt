/*
 * Singleton EventTracker property key for "push_notification_interaction" values.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object PushNotificationInteractionProperty:
    EventTracker.EventProperty("push_notification_interaction")
