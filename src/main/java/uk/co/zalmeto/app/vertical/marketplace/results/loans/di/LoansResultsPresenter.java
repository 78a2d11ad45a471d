/*
 * Declares the member injector for MarketplaceLoansResultsFragment, along with a nested factory
 * that builds an injector from a given fragment.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.di;

import dagger.android.AndroidInjector;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.MarketplaceLoansResultsFragment;

/**
 * Injector for the Loans results fragment.
 */
public interface LoansResultsPresenter extends AndroidInjector<MarketplaceLoansResultsFragment> {
    /**
     * Adds no methods of its own; its creation method comes from AndroidInjector.Factory.
     */
    interface Factory extends AndroidInjector.Factory<MarketplaceLoansResultsFragment> {}
}
