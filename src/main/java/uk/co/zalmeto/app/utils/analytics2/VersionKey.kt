package uk.co.zalmeto.app.utils.analytics2

/**
 * Property key "version"; one shared instance for all callers.
 */
object VersionKey : Event2.EventProperty("version")
