/*
 * Dagger factory whose get() and static create() each return a new presenter, uncached.
 */
package uk.co.zalmeto.app.vertical.alerts.credit_search;

public final class CreditSearchPresenterFactory implements dagger.internal.Factory<CreditSearchPresenter> {

    @Override
    public CreditSearchPresenter get() {
        return create();
    }

    public static CreditSearchPresenter create() {
        return new CreditSearchPresenter();
    }
}
