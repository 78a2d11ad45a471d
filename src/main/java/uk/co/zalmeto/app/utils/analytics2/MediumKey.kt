/*
 * Module-internal singleton EventTracker.EventProperty holding the fixed string "medium".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object MediumKey : EventTracker.EventProperty("medium")
