/*
 * Singleton EventTracker property key for "login_flow" values.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object LoginFlowProperty:
    EventTracker.EventProperty("login_flow")
