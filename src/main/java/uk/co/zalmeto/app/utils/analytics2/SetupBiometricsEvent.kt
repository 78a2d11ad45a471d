/*
 * Singleton EventTracker event name for the "setup_biometrics" event.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object SetupBiometricsEvent:
    EventTracker.Event.EventName("setup_biometrics")
