/*
 * Singleton EventTracker event name, sent as "marketplace_cards_scoreband_tooltip".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object MarketplaceScorebandTooltipEvent:
    EventTracker.Event.EventName("marketplace_cards_scoreband_tooltip")
