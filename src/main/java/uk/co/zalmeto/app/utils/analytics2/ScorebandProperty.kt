/*
 * Singleton EventTracker property key for "scoreband" values.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object ScorebandProperty:
    EventTracker.EventProperty("scoreband")
