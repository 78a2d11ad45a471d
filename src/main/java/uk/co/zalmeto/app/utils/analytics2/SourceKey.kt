/*
 * Module-internal singleton EventTracker.EventProperty holding the fixed string "source".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object SourceKey : EventTracker.EventProperty("source")
