package uk.co.zalmeto.app.utils.analytics2

/**
 * Property key "authentication"; one shared instance for all callers.
 */
object AuthenticationKey : Event2.EventProperty("authentication")
