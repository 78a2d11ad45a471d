package uk.co.zalmeto.app.utils.analytics2

object HpScoreChangeEvent:
    EventTracker.Event2.EventName("hp_score_change")
