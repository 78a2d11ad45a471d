/*
 * Gives each boost banner the layout resource id that the boostBanner binding adapter inflates and
 * binds.
 */
package uk.co.zalmeto.app.ui.boost

interface BannerLayout {
    val layoutId: Int
}
