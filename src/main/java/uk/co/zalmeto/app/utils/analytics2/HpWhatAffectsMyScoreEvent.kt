package uk.co.zalmeto.app.utils.analytics2

object HpWhatAffectsMyScoreEvent:
    EventTracker.Event2.EventName("hp_what_affects_my_score")
