/*
 * Module-internal singleton EventTracker.EventProperty holding the fixed string "cta_location".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object CtaLocationKey : EventTracker.EventProperty("cta_location")
