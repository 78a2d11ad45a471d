/*
 * Alert detail screen for a payment history change event. The event is read from the fragment's
 * argument bundle through its Args class, and the injected presenter reaches the
 * AlertDetailFragment base through getPresenter().
 */
package uk.co.zalmeto.app.vertical.alerts.payment_history_change;

import javax.inject.Inject;

import uk.co.zalmeto.app.alerts.detail.AlertDetailFragment;
import uk.co.zalmeto.corvettesdk.summary.model.event.PaymentHistoryChangeEvent;

public class PaymentHistoryChangeFrag extends AlertDetailFragment<PaymentHistoryChangeEvent> {

    @Inject
    PaymentHistoryChangePresenter presenter;

    @Override
    protected PaymentHistoryChangeEvent getEvent() {
        return PaymentHistoryChangeFragArgs.fromBundle(getArguments()).getEvent();
    }

    @Override
    public PaymentHistoryChangePresenter getPresenter() {
        return presenter;
    }
}
