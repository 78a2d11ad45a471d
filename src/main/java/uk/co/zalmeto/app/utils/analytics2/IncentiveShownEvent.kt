/*
 * Module-internal singleton EventTracker.Event.EventName built with the string "incentive_shown".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object IncentiveShownEvent : EventTracker.Event.EventName("incentive_shown")
