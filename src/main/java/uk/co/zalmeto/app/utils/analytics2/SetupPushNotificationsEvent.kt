/*
 * Singleton EventTracker event name for "setup_push_notifications" events.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object SetupPushNotificationsEvent:
    EventTracker.Event.EventName("setup_push_notifications")
