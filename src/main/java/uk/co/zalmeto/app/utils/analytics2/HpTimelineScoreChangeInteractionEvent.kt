package uk.co.zalmeto.app.utils.analytics2

object HpTimelineScoreChangeInteractionEvent:
    EventTracker.Event2.EventName("hp_timeline_score_change_interaction")
