package uk.co.zalmeto.app.utils.analytics2

/**
 * Property key "error_type"; one shared instance for all callers.
 */
object ErrorTypeKey : Event2.EventProperty("error_type")
