/*
 * Property key shared by several EventTracker methods that carry a journey or flow value.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object JourneyProperty : EventTracker.EventProperty("journey")
