/*
 * Singleton EventTracker property key for "type" values.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object TypeProperty:
    EventTracker.EventProperty("type")
