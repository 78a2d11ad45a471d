package uk.co.zalmeto.app.utils.analytics2

/**
 * Property key "cta_location"; one shared instance for all callers.
 */
object CtaLocationKey : Event2.EventProperty("cta_location")
