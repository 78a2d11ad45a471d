/*
 * Holds two Long durations: time until the timeout warning, and additional time.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

data class FormTimeoutValues(val timeoutUntilWarning: Long, val additionalTime: Long)
