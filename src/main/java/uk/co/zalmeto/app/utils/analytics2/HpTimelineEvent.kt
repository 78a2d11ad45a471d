package uk.co.zalmeto.app.utils.analytics2

object HpTimelineEvent:
    EventTracker.Event2.EventName("hp_timeline")
