/*
 * Sets a QueriesAndDisputesFrag's presenter field directly from the supplied
 * QueriesAndDisputesPresenter, without any null check.
 */
package uk.co.zalmeto.app.vertical.creditreport.queries;

public final class QueriesAndDisputesFragInjector {
    public static void injectPresenter(QueriesAndDisputesFrag instance, QueriesAndDisputesPresenter presenter) {
        instance.queriesAndDisputesPresenter = presenter;
    }
}
