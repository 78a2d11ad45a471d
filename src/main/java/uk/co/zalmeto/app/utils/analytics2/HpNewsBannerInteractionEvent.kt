package uk.co.zalmeto.app.utils.analytics2

object HpNewsBannerInteractionEvent:
    EventTracker.Event2.EventName("hp_news_banner_interaction")
