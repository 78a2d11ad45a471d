/*
 * Module-internal singleton EventTracker.Event.EventName built with the string
 * "contact_us_send_message_cta".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object ContactUsSendMessageCtaEvent : EventTracker.Event.EventName("contact_us_send_message_cta")
