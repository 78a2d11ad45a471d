/*
 * Contract for showing the upsell dialog, with handlers set by the host for rendering it and for
 * routing natively or to a web URL.
 */
package uk.co.zalmeto.app.navigation

import uk.co.zalmeto.app.utils.analytics2.ScreenName

interface UpsellView {
    fun showUpsell(location: ScreenName)

    var nativeRouteHandler: () -> Unit

    var webRouteHandler: (url: String) -> Unit

    var dialogContentHandler: (((upsellButtonType: ButtonType, buttonIndex: Int) -> Unit) -> Unit)
}
