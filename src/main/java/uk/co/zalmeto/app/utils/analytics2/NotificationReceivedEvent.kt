package uk.co.zalmeto.app.utils.analytics2

object NotificationReceivedEvent:
    EventTracker.Event2.EventName("notification_received")
