/*
 * Event name that EventTracker.onBack logs with no properties attached.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object YourAccountCancelSubscriptionCtaEvent : EventTracker.Event.EventName("your_account_cancel_subscription_cta")
