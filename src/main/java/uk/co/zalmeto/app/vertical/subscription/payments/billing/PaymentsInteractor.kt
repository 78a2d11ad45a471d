/*
 * Contract for loading the saved payment method, submitting a card while following its purchase
 * state, and refreshing data after a purchase.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.billing

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface PaymentsInteractor {
    fun loadPaymentMethods(): Single<PaymentDetails>
    fun submitCard(cardInfo: PaymentDetails): Observable<PaymentState>
    fun refreshAfterPurchase(): Completable
}
