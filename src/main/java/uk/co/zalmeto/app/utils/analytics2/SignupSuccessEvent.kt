/*
 * Singleton EventTracker event name for the "signup_success" event.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object SignupSuccessEvent:
    EventTracker.Event.EventName("signup_success")
