/*
 * Contract for prefetching, reading and cancelling the upsell link for each screen.
 */
package uk.co.zalmeto.app.navigation

import uk.co.zalmeto.app.utils.analytics2.ScreenName

interface UpsellLinkFetcher {
    fun prefetchLink(location: ScreenName)
    fun getLink(location: ScreenName): String
    fun stop()
}
