/*
 * Singleton EventTracker event name for the "hp_score_dial" event.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object HpScoreDialEvent:
    EventTracker.Event.EventName("hp_score_dial")
