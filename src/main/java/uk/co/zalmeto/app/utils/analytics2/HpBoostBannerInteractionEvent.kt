package uk.co.zalmeto.app.utils.analytics2

object HpBoostBannerInteractionEvent:
    EventTracker.Event2.EventName("hp_boost_banner_interaction")
