/*
 * Module-internal singleton EventTracker.EventProperty holding the fixed string "time_spent".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object TimeSpentKey : EventTracker.EventProperty("time_spent")
