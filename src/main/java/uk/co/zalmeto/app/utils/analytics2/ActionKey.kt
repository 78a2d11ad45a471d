/*
 * Module-internal singleton EventTracker.EventProperty holding the fixed string "action".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object ActionKey : EventTracker.EventProperty("action")
