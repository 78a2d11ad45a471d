package uk.co.zalmeto.app.vertical.marketplace.marketplace_webview

import javax.inject.Inject
import uk.co.zalmeto.app.utils.base.view.BasePresenter

/**
 * Takes no view type or dependencies; it relies only on BasePresenter behaviour.
 */
class MarketplaceWebviewPresenter @Inject constructor() : BasePresenter<Any>()
