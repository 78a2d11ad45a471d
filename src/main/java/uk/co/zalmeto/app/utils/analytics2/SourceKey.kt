package uk.co.zalmeto.app.utils.analytics2

/**
 * Property key "source"; one shared instance for all callers.
 */
object SourceKey : Event2.EventProperty("source")
