package uk.co.zalmeto.app.utils.analytics2

object HpNextUpdateEvent:
    EventTracker.Event2.EventName("hp_next_update")
