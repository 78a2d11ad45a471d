/*
 * Singleton EventTracker event name for "hp_what_affects_my_score" events.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object HpWhatAffectsMyScoreEvent:
    EventTracker.Event.EventName("hp_what_affects_my_score")
