package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name for the loans boost "find out more" action.
 */
object LoansBoostFindOutMoreEvent : Event2.Tracked.EventName("loans_boost_find_out_more")
