/*
 * Singleton EventTracker property key "action", also used by JourneyActionProperty.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object ActionProperty:
    EventTracker.EventProperty("action")
