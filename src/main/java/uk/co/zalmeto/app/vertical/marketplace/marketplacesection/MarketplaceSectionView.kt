/*
 * Screen contract for the marketplace section: it renders rows, opens the three kinds of
 * destination, and exposes its fragment.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplacesection

import android.net.Uri
import uk.co.zalmeto.app.utils.base.view.View2
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView

interface MarketplaceSectionView : View2, ExternalLinkView {
    fun showItems(items: List<MarketplaceSectionItem>)

    fun openWebView(id: String, title: String, url: String)

    fun openInternalBrowser(id: String, title: String, url: String)

    fun openUri(uri: Uri)

    val fragment: MarketplaceSectionFrag?
}
