/*
 * Singleton EventTracker event name for "notification_received" events.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object NotificationReceivedEvent:
    EventTracker.Event.EventName("notification_received")
