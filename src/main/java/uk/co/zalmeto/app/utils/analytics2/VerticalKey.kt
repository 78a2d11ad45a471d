package uk.co.zalmeto.app.utils.analytics2

/**
 * Property key "vertical"; one shared instance for all callers.
 */
object VerticalKey : Event2.EventProperty("vertical")
