/*
 * Singleton EventTracker event name for the "hp_score_change" event.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object HpScoreChangeEvent:
    EventTracker.Event.EventName("hp_score_change")
