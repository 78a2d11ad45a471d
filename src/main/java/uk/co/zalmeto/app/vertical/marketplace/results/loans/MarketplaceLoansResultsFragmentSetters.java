/*
 * Static helpers that each store one dependency directly into a field of a
 * MarketplaceLoansResultsFragment.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans;

import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider;

/**
 * Field injection helpers for {@link MarketplaceLoansResultsFragment}.
 */
public final class MarketplaceLoansResultsFragmentSetters {

    /**
     * Stores the flag provider in the fragment's featureFlags field; passing a null fragment
     * throws NullPointerException.
     */
    public static void setSessionStore(
            MarketplaceLoansResultsFragment fragment,
            FeatureFlagProvider featureFlags) {

        fragment.featureFlags = featureFlags;
    }

    public static void setLoanFilter(
            MarketplaceLoansResultsFragment fragment,
            LoanResultsPresenter presenter) {
        fragment.viewModel = presenter;
    }
}
