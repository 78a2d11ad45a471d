/*
 * Each failure state carries the ErrorState whose title and message the form shows; the idle and
 * processing states are singletons with nothing to carry.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.billing

/**
 * The stages of a submitted purchase: the pending transaction exists (idle), the upgrade is done
 * (processing), or one of the two steps failed.
 */
sealed class PaymentState {
    object IdleState : PaymentState()
    object ProcessingState : PaymentState()
    class PendingTransactionFailedState(val errorState: ErrorState) : PaymentState()
    class UpsellFailedState(val errorState: ErrorState) : PaymentState()
}
