/*
 * Assigns a CardResultsViewModel straight into MarketplaceCardsResultsFragment's viewModel field,
 * overwriting any previous value.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.cards;

public final class MarketplaceCardsResultsFields {
    public static void injectViewModel(MarketplaceCardsResultsFragment marketplaceCardsResultsFragment, CardResultsViewModel cardResultsViewModel) {
        marketplaceCardsResultsFragment.viewModel = cardResultsViewModel;
    }
}
