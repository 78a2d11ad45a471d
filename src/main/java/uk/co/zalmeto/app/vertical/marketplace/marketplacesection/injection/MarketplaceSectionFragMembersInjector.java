/*
 * Declares the Dagger Android member injector for MarketplaceSectionFrag and its nested Factory
 * for creating injectors.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplacesection.injection;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.MarketplaceSectionFrag;

public interface MarketplaceSectionFragMembersInjector extends AndroidInjector<MarketplaceSectionFrag> {

    interface Factory extends AndroidInjector.Factory<MarketplaceSectionFrag> {
    }
}
