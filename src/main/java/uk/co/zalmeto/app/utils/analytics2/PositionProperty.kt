/*
 * Singleton EventTracker property key for "position" values.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object PositionProperty:
    EventTracker.EventProperty("position")
