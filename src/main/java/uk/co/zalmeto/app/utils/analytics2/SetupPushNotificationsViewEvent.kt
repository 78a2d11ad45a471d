package uk.co.zalmeto.app.utils.analytics2

object SetupPushNotificationsViewEvent:
    EventTracker.Event2.EventName("setup_push_notifications_view")
