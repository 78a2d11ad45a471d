/*
 * Declares the calls the score presenter makes on its screen and the taps the screen reports back.
 * It extends View2 and ExternalLinkView, so the same object also handles external link redirects.
 * ScoreFrag is its implementation.
 */
package uk.co.zalmeto.app.vertical.score

import uk.co.zalmeto.app.utils.analytics2.ScreenName
import uk.co.zalmeto.app.utils.base.view.View2
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView
import uk.co.zalmeto.app.vertical.entities.ContentPage
import uk.co.zalmeto.app.vertical.score.banner.Banner
import uk.co.zalmeto.corvettesdk.summary.model.event.Event

interface ScoreView : View2, ExternalLinkView {

    fun setRows(rows: List<ScoreViewModel>)

    fun onScoreEvent(event: Event)

    fun onRefreshClicked()

    fun onBoostSignUpClicked()

    fun onInfluencerClicked()

    fun onRefreshScoreClicked()

    /**
     * Exposes the concrete fragment, which ties every implementation of this view to ScoreFrag.
     */
    fun getScoreFrag(): ScoreFrag

    /**
     * Inserts the single row at index without resetting the whole list.
     */
    fun insertRow(viewModel: ScoreViewModel, index: Int)

    fun showBanner(banner: Banner)

    fun showUpsell(location: ScreenName)

    /**
     * Only shows or hides the banner area. The banner content itself comes from showBanner.
     */
    fun setBannerVisible(visible: Boolean)

    fun openNavigationMenu()

    fun onHelpClicked()

    fun onCtaClicked(ctaLocation: ScreenName)

    fun openPage(page: ContentPage?, contentId: String?)

    fun navigateToScoreInfluencer(posClicked: Boolean)

    /**
     * Called before leaving the tab for a search form.
     */
    fun prepareForNavigation()

    fun showCreditCards()

    fun showLoans()

    fun showAllAlerts()

    /**
     * ScoreFrag routes this through onScoreEvent, so an event type it does not handle opens
     * nothing.
     */
    fun showAlertDetails(event: Event)

    fun boostContactUs()

}
