/*
 * Singleton EventTracker event name for the "hp_latest_alert" event.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object HpLatestAlertEvent:
    EventTracker.Event.EventName("hp_latest_alert")
