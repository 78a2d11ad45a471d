package uk.co.zalmeto.app.utils.analytics2

object HpScoreFactorEvent:
    EventTracker.Event2.EventName("hp_score_factor")
