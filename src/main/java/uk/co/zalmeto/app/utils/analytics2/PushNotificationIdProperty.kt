package uk.co.zalmeto.app.utils.analytics2

object PushNotificationIdProperty:
    EventTracker.EventProperty("push_notification_id")
