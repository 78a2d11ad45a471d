package uk.co.zalmeto.app.utils.analytics2

/**
 * The event name string is used exactly as written here.
 */
object IncentiveShownEvent : Event2.Tracked.EventName("incentive_shown)")
