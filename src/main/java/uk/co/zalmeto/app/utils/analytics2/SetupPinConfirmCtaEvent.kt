/*
 * Module-internal singleton EventTracker.Event.EventName built with the string
 * "setup_pin_confirm_cta".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object SetupPinConfirmCtaEvent : EventTracker.Event.EventName("setup_pin_confirm_cta")
