/*
 * Turns a boost capability into the text, drawables, colours and address that a status banner
 * shows. The init block decides once between a boosted look and a connected-without-uplift look.
 * onClick later reports the journey type chosen there to analytics and hands the stored address to
 * the click listener, which by default does nothing.
 */
package uk.co.zalmeto.app.ui.boost.status

import net.intellectsoft.experian.R

import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics2.JourneyType
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.Information

class BoostStatusBanner(boostCapability: Information,
                        private val analytics: AnalyticsEvents,
                        override val layoutId: Int = R.layout.view_boost_status_banner,
                        private var onClickListener: (String) -> Unit = {}
) : BoostStatusBannerItem {
    val url: String
    override val statusText: String
    override val pillIconRes: Int
    override val backgroundRes: Int
    override val actionIcon: Int
    override val textColour: Int
    private val status: JourneyType

    init {
        // isBoosted is a nullable Boolean, so only an explicit true takes this branch. Each branch
        // assigns every val, as Kotlin requires. The boosted look has white text and a white
        // action icon on a drawable background; the other has primaryGrey text and a blue icon on
        // white.
        if (boostCapability.isBoosted == true) {
            statusText = "You’ve boosted your score"
            url = "https://www.creditscore.example/boost" +
                    "?utm_source=apptoweb&utm_medium=app&utm_campaign=boostauthenticated&utm_content=Connected%20with%20uplift"
            pillIconRes = R.drawable.ic_boost_pill
            backgroundRes = R.drawable.boost_status_banner_background
            actionIcon = R.drawable.ic_baseline_open_in_new_white
            textColour = R.color.white
            status = JourneyType.BOOSTED
        } else { //if not boosted or undetermined
            statusText = "You have connected account(s) but we couldn't boost your score this time"
            url = "https://www.creditscore.example/boost" +
                    "?utm_source=apptoweb&utm_medium=app&utm_campaign=boostauthenticated&utm_content=Connected%20no%20uplift"
            pillIconRes = R.drawable.ic_boost_space_pill
            backgroundRes = R.color.white
            actionIcon = R.drawable.ic_baseline_open_in_new_blue
            textColour = R.color.primaryGrey
            status = JourneyType.CONNECTED
        }
    }

    // The reported journey type matches the init branch: BOOSTED or CONNECTED.
    override fun onClick() {
        analytics.tracker().showDialog(status)
        onClickListener(this.url)
    }
}
