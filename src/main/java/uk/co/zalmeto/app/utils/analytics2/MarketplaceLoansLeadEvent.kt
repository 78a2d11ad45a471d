/*
 * Module-internal singleton EventTracker.Event.EventName built with the string
 * "marketplace_loans_lead".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object MarketplaceLoansLeadEvent : EventTracker.Event.EventName("marketplace_loans_lead")
