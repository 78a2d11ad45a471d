/*
 * Module-internal singleton EventTracker.EventProperty holding the fixed string "version".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object VersionKey : EventTracker.EventProperty("version")
