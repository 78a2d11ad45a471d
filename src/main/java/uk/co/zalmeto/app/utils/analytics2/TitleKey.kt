/*
 * Module-internal singleton EventTracker.EventProperty holding the fixed string "title".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object TitleKey : EventTracker.EventProperty("title")
