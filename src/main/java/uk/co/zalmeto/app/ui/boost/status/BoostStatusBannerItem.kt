/*
 * Exposes the text, drawable and colour resources a boost status banner binds, plus its click.
 */
package uk.co.zalmeto.app.ui.boost.status

import uk.co.zalmeto.app.ui.boost.BannerLayout

interface BoostStatusBannerItem : BannerLayout {
    val statusText: String
    val pillIconRes: Int
    val backgroundRes: Int
    val actionIcon: Int
    val textColour: Int
    fun onClick()
}
