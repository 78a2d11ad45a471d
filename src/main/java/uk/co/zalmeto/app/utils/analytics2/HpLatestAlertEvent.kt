package uk.co.zalmeto.app.utils.analytics2

object HpLatestAlertEvent:
    EventTracker.Event2.EventName("hp_latest_alert")
