/*
 * Assigns the presenter straight into the fragment's package-private field, reachable from this
 * same package.
 */
package uk.co.zalmeto.app.vertical.alerts.credit_search;

public final class CreditSearchFragInjector {

    public  static void injectPresenter(CreditSearchFrag fragment, CreditSearchPresenter presenter) {
        fragment.presenter = presenter;
    }
}
