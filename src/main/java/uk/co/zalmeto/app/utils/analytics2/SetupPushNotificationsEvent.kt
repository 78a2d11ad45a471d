package uk.co.zalmeto.app.utils.analytics2

object SetupPushNotificationsEvent:
    EventTracker.Event2.EventName("setup_push_notifications")
