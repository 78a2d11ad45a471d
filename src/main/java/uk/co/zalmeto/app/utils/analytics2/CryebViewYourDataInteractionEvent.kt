package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name string is kept verbatim, including the "cryeb" prefix.
 */
object CryebViewYourDataInteractionEvent : Event2.Tracked.EventName("cryeb_view_your_data_interaction")
