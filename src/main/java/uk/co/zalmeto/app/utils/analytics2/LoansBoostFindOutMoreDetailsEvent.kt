package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name for the details step after "find out more"; kept separate from
 * LoansBoostFindOutMoreEvent.
 */
object LoansBoostFindOutMoreDetailsEvent : Event2.Tracked.EventName("loans_boost_find_out_more_details")
