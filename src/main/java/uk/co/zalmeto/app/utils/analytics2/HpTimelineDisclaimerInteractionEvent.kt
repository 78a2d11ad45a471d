package uk.co.zalmeto.app.utils.analytics2

object HpTimelineDisclaimerInteractionEvent:
    EventTracker.Event2.EventName("hp_timeline_disclaimer_interaction")
