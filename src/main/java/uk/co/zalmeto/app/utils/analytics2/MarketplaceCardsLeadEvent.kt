package uk.co.zalmeto.app.utils.analytics2

/**
 * The string is the event name sent as-is, so changing it splits historical data.
 */
object MarketplaceCardsLeadEvent:
    EventTracker.Event2.EventName("marketplace_cards_lead")
