/*
 * Presenter for the marketplace web view, injectable, adding nothing to BasePresenter.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplace_webview

import javax.inject.Inject
import uk.co.zalmeto.app.utils.base.view.BasePresenter
import uk.co.zalmeto.app.utils.base.view.View2

class MarketplaceWebviewPresenter @Inject constructor() : BasePresenter<View2>()
