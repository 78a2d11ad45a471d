/*
 * Static helper that stores a MarketplaceFormViewModel in a MarketplaceSearchFormFragment's
 * viewModel field.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form;

/**
 * Field injection helper for {@link MarketplaceSearchFormFragment}.
 */
public final class MarketplaceSearchFormFragmentSetters {

    public static void setSearchFormModel(
            MarketplaceSearchFormFragment fragment,
            MarketplaceFormViewModel viewModel) {

        // Overwrites any earlier view model, with no null check.
        fragment.viewModel = viewModel;
    }
}
