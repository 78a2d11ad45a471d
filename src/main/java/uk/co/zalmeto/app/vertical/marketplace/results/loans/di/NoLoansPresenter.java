package uk.co.zalmeto.app.vertical.marketplace.results.loans.di;

import dagger.android.AndroidInjector;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.noresults.NoLoansFragment;

/**
 * Injector for the fragment shown when no loans were found.
 */
public interface NoLoansPresenter extends AndroidInjector<NoLoansFragment> {
    /**
     * The factory builds an injector for one no-loans fragment.
     */
    interface Factory extends AndroidInjector.Factory<NoLoansFragment> {}
}
