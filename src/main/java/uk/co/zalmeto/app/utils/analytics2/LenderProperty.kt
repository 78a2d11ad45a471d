/*
 * Singleton EventTracker property key for "lender" values.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object LenderProperty:
    EventTracker.EventProperty("lender")
