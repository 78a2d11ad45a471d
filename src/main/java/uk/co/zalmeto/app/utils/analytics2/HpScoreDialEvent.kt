package uk.co.zalmeto.app.utils.analytics2

object HpScoreDialEvent:
    EventTracker.Event2.EventName("hp_score_dial")
