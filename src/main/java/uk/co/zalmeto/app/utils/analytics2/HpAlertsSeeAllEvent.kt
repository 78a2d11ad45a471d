package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name for the "see all" action on alerts.
 */
object HpAlertsSeeAllEvent : Event2.Tracked.EventName("hp_alerts_see_all")
