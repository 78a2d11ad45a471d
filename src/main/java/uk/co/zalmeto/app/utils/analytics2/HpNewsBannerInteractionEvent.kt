/*
 * Singleton EventTracker event name for "hp_news_banner_interaction" events.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object HpNewsBannerInteractionEvent:
    EventTracker.Event.EventName("hp_news_banner_interaction")
