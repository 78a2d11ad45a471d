/*
 * Module-internal singleton EventTracker.EventProperty holding the fixed string "type".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object TypeKey : EventTracker.EventProperty("type")
