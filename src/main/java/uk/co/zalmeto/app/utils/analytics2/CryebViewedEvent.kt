package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name string is used verbatim, including the "cryeb" prefix.
 */
object CryebViewedEvent : Event2.Tracked.EventName("cryeb_viewed")
