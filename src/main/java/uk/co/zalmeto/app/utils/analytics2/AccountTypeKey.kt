package uk.co.zalmeto.app.utils.analytics2

/**
 * Property key "account_type"; shared by all events reporting an account type.
 */
object AccountTypeKey : Event2.EventProperty("account_type")
