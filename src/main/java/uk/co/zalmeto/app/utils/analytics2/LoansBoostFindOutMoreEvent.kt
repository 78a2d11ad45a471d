/*
 * Module-internal singleton EventTracker.Event.EventName built with the string
 * "loans_boost_find_out_more".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object LoansBoostFindOutMoreEvent : EventTracker.Event.EventName("loans_boost_find_out_more")
