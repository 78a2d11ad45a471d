/*
 * Module-internal singleton EventTracker.EventProperty holding the fixed string "authentication".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object AuthenticationKey : EventTracker.EventProperty("authentication")
