/*
 * Describes a banner with title, description, action text and a click action.
 */
package uk.co.zalmeto.app.ui.boost.banner

import uk.co.zalmeto.app.ui.boost.BannerLayout

interface BoostBanner : BannerLayout {
    val title: String
    val description: String
    val actionText: String

    fun onClick()
}
