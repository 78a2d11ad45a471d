/*
 * Module-internal singleton EventTracker.EventProperty holding the fixed string "account_type".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object AccountTypeKey : EventTracker.EventProperty("account_type")
