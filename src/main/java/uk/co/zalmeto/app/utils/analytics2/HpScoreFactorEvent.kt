/*
 * Singleton EventTracker event name for the "hp_score_factor" event.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object HpScoreFactorEvent:
    EventTracker.Event.EventName("hp_score_factor")
