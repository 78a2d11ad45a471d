/*
 * Module-internal singleton EventTracker.EventProperty holding the fixed string "error_type".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object ErrorTypeKey : EventTracker.EventProperty("error_type")
