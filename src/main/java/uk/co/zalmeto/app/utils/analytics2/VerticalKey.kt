/*
 * Module-internal singleton EventTracker.EventProperty holding the fixed string "vertical".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object VerticalKey : EventTracker.EventProperty("vertical")
