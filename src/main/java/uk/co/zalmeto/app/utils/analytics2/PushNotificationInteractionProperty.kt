package uk.co.zalmeto.app.utils.analytics2

object PushNotificationInteractionProperty:
    EventTracker.EventProperty("push_notification_interaction")
