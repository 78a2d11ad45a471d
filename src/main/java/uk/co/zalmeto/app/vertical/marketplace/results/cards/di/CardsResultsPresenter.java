/*
 * Declares the member injector for MarketplaceCardsResultsFragment, along with a nested factory
 * that builds an injector from a given fragment.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.cards.di;

import dagger.android.AndroidInjector;
import uk.co.zalmeto.app.vertical.marketplace.results.cards.MarketplaceCardsResultsFragment;

/**
 * Injector for the card results fragment.
 */
public interface CardsResultsPresenter extends AndroidInjector<MarketplaceCardsResultsFragment> {
    /**
     * Adds no methods of its own; its creation method comes from AndroidInjector.Factory.
     */
    interface Factory extends AndroidInjector.Factory<MarketplaceCardsResultsFragment> {}
}
