/*
 * Singleton EventTracker property key "action", also used by ActionProperty.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object JourneyActionProperty:
    EventTracker.EventProperty("action")
