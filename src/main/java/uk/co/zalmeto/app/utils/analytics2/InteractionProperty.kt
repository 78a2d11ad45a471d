/*
 * Property key that setState fills with the gesture type's value string.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object InteractionProperty : EventTracker.EventProperty("interaction")
