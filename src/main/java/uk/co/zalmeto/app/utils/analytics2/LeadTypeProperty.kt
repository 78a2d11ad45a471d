/*
 * Property key that lead events set from a PresentationStyle value.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object LeadTypeProperty : EventTracker.EventProperty("lead_type")
