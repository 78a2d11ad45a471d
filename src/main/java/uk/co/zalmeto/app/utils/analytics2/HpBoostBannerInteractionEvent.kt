/*
 * Singleton EventTracker event name for "hp_boost_banner_interaction" events.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object HpBoostBannerInteractionEvent:
    EventTracker.Event.EventName("hp_boost_banner_interaction")
