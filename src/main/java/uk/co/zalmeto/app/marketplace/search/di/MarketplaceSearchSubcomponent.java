/*
 * Dagger Android injector for MarketplaceSearchFormFragment; its nested Builder is the
 * AndroidInjector.Factory used to create the injector for that fragment type.
 */
package uk.co.zalmeto.app.marketplace.search.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.marketplace.search.form.MarketplaceSearchFormFragment;

public interface MarketplaceSearchSubcomponent extends AndroidInjector<MarketplaceSearchFormFragment> {

    interface Builder extends AndroidInjector.Factory<MarketplaceSearchFormFragment> {

    }
}
