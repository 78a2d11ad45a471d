/*
 * Singleton EventTracker property key for "path" values.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object PathProperty:
    EventTracker.EventProperty("path")
