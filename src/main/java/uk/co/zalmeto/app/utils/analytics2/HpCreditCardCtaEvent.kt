/*
 * Event name "hp_cc_cta", which EventTracker.dismiss logs with no properties.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object HpCreditCardCtaEvent : EventTracker.Event.EventName("hp_cc_cta")
