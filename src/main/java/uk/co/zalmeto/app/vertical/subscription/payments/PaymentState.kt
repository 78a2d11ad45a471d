/*
 * Sealed set of states the presenter plays: ContentState carries an ErrorState and StepState a
 * ProgressStep, and reveal and reset are singletons.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

import uk.co.zalmeto.app.vertical.subscription.payments.billing.ErrorState

sealed class PaymentState {
    class ContentState(val type: ErrorState) : PaymentState()
    object RevealState : PaymentState()
    class StepState(val type: ProgressStep) : PaymentState()
    object ResetState: PaymentState()
}
