/*
 * Singleton EventTracker event name for "marketplace_cards_lead" events.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object MarketplaceCardsLeadEvent:
    EventTracker.Event.EventName("marketplace_cards_lead")
