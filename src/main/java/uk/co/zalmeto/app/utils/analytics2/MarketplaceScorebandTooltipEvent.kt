package uk.co.zalmeto.app.utils.analytics2

object MarketplaceScorebandTooltipEvent:
    EventTracker.Event2.EventName("marketplace_cards_scoreband_tooltip")
