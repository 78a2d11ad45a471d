package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name for the PIN setup confirm call-to-action.
 */
object SetupPinConfirmCtaEvent : Event2.Tracked.EventName("setup_pin_confirm_cta")
