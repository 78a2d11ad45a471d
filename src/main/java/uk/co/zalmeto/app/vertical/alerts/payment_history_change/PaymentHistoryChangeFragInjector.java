/*
 * Assigns the presenter straight into the fragment's package-private field, which this
 * same-package class can reach.
 */
package uk.co.zalmeto.app.vertical.alerts.payment_history_change;

public final class PaymentHistoryChangeFragInjector {

    public  static void injectPresenter(PaymentHistoryChangeFrag fragment, PaymentHistoryChangePresenter presenter) {
        fragment.presenter = presenter;
    }
}
