/*
 * Dagger Android injector for PaymentHistoryChangeFrag; its nested Builder is the factory that
 * creates the injector for each fragment.
 */
package uk.co.zalmeto.app.features.alerts.di;

import uk.co.zalmeto.app.vertical.alerts.payment_history_change.PaymentHistoryChangeFrag;

public interface PaymentHistoryChangeComponent extends dagger.android.AndroidInjector<PaymentHistoryChangeFrag> {
	interface Builder extends dagger.android.AndroidInjector.Factory<PaymentHistoryChangeFrag> {}
}
