/*
 * Module-internal singleton EventTracker.Event.EventName built with the fixed string
 * "cryeb_viewed".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object CryebViewedEvent : EventTracker.Event.EventName("cryeb_viewed")
