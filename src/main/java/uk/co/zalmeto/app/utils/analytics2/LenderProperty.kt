package uk.co.zalmeto.app.utils.analytics2

/**
 * The property key string is what gets sent with the event.
 */
object LenderProperty:
    EventTracker.EventProperty("lender")
