/*
 * Supplies the almost-there banner's click behaviour. A click first reports a proposition journey
 * to the analytics tracker, then passes a fixed boost page address with campaign query parameters
 * to the click listener. The default listener does nothing with it.
 */
package uk.co.zalmeto.app.ui.boost.almostthere

import net.intellectsoft.experian.R

import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics2.JourneyType

class AlmostThereBanner(override val layoutId: Int = R.layout.view_boost_almost_there_banner,
                        private var onClickListener: (String) -> Unit = {},
                        private val analytics: AnalyticsEvents
) : AlmostThereBannerItem {
    override fun onClick() {
        analytics.tracker().showDialog(JourneyType.PROPOSITION)

        val url : String = "https://www.creditscore.example/boost" +
                "?utm_source=apptoweb&utm_medium=app&utm_campaign=boostauthenticated&utm_content=Yourealmostthere"
        onClickListener(url)
    }
}
