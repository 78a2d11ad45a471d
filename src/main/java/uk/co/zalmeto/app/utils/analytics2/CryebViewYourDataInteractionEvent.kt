/*
 * Module-internal singleton EventTracker.Event.EventName built with the string
 * "cryeb_view_your_data_interaction".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object CryebViewYourDataInteractionEvent : EventTracker.Event.EventName("cryeb_view_your_data_interaction")
