/*
 * Maps purchase failures to the fixed texts the payment form shows. Each case is a singleton
 * carrying its title and message, and the two mappers turn a billing result or an upsell result
 * into one of them, so the form shows a failure the same way whichever step it came from.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.billing

import uk.co.zalmeto.corvettesdk.billing.models.PaymentResult
import uk.co.zalmeto.corvettesdk.fulfilment.UpsellResult

/**
 * Why a purchase stopped, with the title and message the form shows for it.
 */
sealed class ErrorState(val title: String, val message: String) {
    object FieldErrorsState : ErrorState("Check your details", "Some of your card details are missing or incorrect.")
    object CardTypeUnsupportedState : ErrorState("Card not accepted", "We accept Visa and Mastercard only.")
    object CardDeclinedState : ErrorState("Card declined", "Your card was declined. Please try a different card.")
    object NetworkErrorState : ErrorState("No connection", "Please check your internet connection and try again.")
    object UpgradeFailedState : ErrorState("Upgrade not completed", "We couldn't complete your upgrade. Please try again later.")
    object GenericErrorState : ErrorState("Something went wrong", "Please try again later.")

    companion object {
        /**
         * Only a failed result is mapped; any result without a matching error is generic.
         */
        fun fromBillingResponse(result: PaymentResult): ErrorState = when (result) {
            PaymentResult.CardDeclined -> CardDeclinedState
            // The server's invalid card details status is shown as field errors, pointing the user
            // back to the form.
            PaymentResult.InvalidCardDetails -> FieldErrorsState
            PaymentResult.NetworkError -> NetworkErrorState
            else -> GenericErrorState
        }

        fun fromUpsellResponse(result: UpsellResult): ErrorState = when (result) {
            // A billing failure during fulfilment shows the same declined-card text as a declined
            // pending transaction.
            UpsellResult.UpsellFulfillmentBillingFailed -> CardDeclinedState
            // Fulfilment failing for any other reason gets its own upgrade text.
            UpsellResult.UpsellFulfillmentFailed -> UpgradeFailedState
            UpsellResult.NetworkError -> NetworkErrorState
            else -> GenericErrorState
        }
    }
}
