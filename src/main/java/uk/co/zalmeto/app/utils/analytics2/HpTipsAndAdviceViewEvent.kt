package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name for a view of the tips and advice section on the home page.
 */
internal object HpTipsAndAdviceViewEvent : EventTracker.Event.EventName("hp_tips_and_advice_view")
