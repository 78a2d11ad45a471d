/*
 * Stateful view that supplies the callback to run on dismissal.
 */
package uk.co.zalmeto.app.vertical.score.banner.view

import uk.co.zalmeto.app.itemlist.Stateful

interface BannerView : Stateful {
    fun dismissAction(): () -> Unit
}
