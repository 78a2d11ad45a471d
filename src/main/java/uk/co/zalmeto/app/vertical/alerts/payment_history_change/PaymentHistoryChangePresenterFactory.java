/*
 * Dagger factory whose get() and static create() each build a new presenter through its
 * no-argument constructor, without caching.
 */
package uk.co.zalmeto.app.vertical.alerts.payment_history_change;

public final class PaymentHistoryChangePresenterFactory implements dagger.internal.Factory<PaymentHistoryChangePresenter> {

    @Override
    public PaymentHistoryChangePresenter get() {
        return create();
    }

    public static PaymentHistoryChangePresenter create() {
        return new PaymentHistoryChangePresenter();
    }
}
