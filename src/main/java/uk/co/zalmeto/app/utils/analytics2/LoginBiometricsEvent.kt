/*
 * Singleton EventTracker event name for the "login_biometrics" event.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object LoginBiometricsEvent:
    EventTracker.Event.EventName("login_biometrics")
