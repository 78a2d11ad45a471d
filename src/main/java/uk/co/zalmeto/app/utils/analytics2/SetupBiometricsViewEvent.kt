/*
 * Singleton EventTracker event name for "setup_biometrics_view" events.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object SetupBiometricsViewEvent:
    EventTracker.Event.EventName("setup_biometrics_view")
