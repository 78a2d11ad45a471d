package uk.co.zalmeto.app.utils.analytics2

object HpTimelineBoostActiveInteractionEvent:
    EventTracker.Event2.EventName("hp_timeline_boost_active_interaction")
