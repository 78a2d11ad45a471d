package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name for the contact-us send message call-to-action.
 */
object ContactUsSendMessageCtaEvent : Event2.Tracked.EventName("contact_us_send_message_cta")
