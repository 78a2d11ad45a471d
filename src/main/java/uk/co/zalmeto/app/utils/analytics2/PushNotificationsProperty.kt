package uk.co.zalmeto.app.utils.analytics2

object PushNotificationsProperty:
    EventTracker.EventProperty("push_notifications")
