package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name for marketplace loan leads; singleton object.
 */
object MarketplaceLoansLeadEvent : Event2.Tracked.EventName("marketplace_loans_lead")
