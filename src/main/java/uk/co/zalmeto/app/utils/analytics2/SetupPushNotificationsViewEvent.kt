/*
 * Singleton EventTracker event name for "setup_push_notifications_view" events.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object SetupPushNotificationsViewEvent:
    EventTracker.Event.EventName("setup_push_notifications_view")
