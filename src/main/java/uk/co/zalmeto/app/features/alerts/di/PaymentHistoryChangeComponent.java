package uk.co.zalmeto.app.features.alerts.di;

import uk.co.zalmeto.app.vertical.alerts.payment_history_change.PaymentHistoryChangeFrag;

/**
 * Injection component for PaymentHistoryChangeFrag, with its own Builder.
 */
public interface PaymentHistoryChangeComponent extends g.b.b<PaymentHistoryChangeFrag> {
	interface Builder extends g.b.b.a<PaymentHistoryChangeFrag> {}
}
