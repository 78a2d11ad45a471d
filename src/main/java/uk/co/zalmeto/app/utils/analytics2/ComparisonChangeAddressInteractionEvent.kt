/*
 * Event name object that EventTracker.setVerticalType logs with vertical and action properties.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object ComparisonChangeAddressInteractionEvent : EventTracker.Event.EventName("comparison_change_address_interaction")
