/*
 * Adds a click action to a banner layout for the almost-there banner.
 */
package uk.co.zalmeto.app.ui.boost.almostthere

import uk.co.zalmeto.app.ui.boost.BannerLayout

interface AlmostThereBannerItem : BannerLayout {
    fun onClick()
}
