/*
 * Event name that setThreshold logs with a version, which defaults to unknown.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object MoreContactEvent : EventTracker.Event.EventName("more_contact")
