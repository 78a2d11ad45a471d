/*
 * Singleton EventTracker property key for "push_notifications" values.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object PushNotificationsProperty:
    EventTracker.EventProperty("push_notifications")
