/*
 * Module-internal singleton EventTracker.Event.EventName built with the string
 * "hp_alerts_see_all".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object HpAlertsSeeAllEvent : EventTracker.Event.EventName("hp_alerts_see_all")
