/*
 * Each providePresenter call returns a new MarketplaceWebviewPresenter, built with no
 * dependencies.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplace_webview.injection

import uk.co.zalmeto.app.vertical.marketplace.marketplace_webview.MarketplaceWebviewPresenter

class WebviewPresenterModule {

  fun providePresenter(): MarketplaceWebviewPresenter = MarketplaceWebviewPresenter()
}
