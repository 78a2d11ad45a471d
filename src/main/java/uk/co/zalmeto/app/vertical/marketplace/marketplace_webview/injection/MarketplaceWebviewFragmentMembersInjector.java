/*
 * Declares a Dagger Android member injector for MarketplaceWebviewFragment, plus a nested Factory
 * interface through which such injectors are created.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplace_webview.injection;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.marketplace.marketplace_webview.MarketplaceWebviewFragment;

public interface MarketplaceWebviewFragmentMembersInjector extends AndroidInjector<MarketplaceWebviewFragment> {

    interface Factory extends AndroidInjector.Factory<MarketplaceWebviewFragment> {
    }
}
