package uk.co.zalmeto.app.utils.analytics2

/**
 * Property key for the time spent; units are set by the callers.
 */
object TimeSpentKey : Event2.EventProperty("time_spent")
