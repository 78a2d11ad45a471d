/*
 * Module-internal singleton EventTracker.EventProperty holding the fixed string "tab_name".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object TabNameKey : EventTracker.EventProperty("tab_name")
