package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name for a view of the loans boost screen; the find-out-more events follow it.
 */
internal object LoansBoostViewEvent : EventTracker.Event.EventName("loans_boost_view")
