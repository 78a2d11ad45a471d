/*
 * Observable contract for the score band tab: the band label, link visibility, a hidden-score
 * switch, and a click that hands a URL to a listener that can be replaced.
 */
package uk.co.zalmeto.app.vertical.score.display

import androidx.databinding.Observable
import uk.co.zalmeto.app.vertical.score.carousel.ScoreBand
import uk.co.zalmeto.app.vertical.score.carousel.ScoreCarouselTabViewModel

interface ScoreBandViewModel : Observable, ScoreCarouselTabViewModel {

    fun setOnAffectsMyScoreClickListener(listener: (url: String) -> Unit)

    val scoreBandText: String

    fun setScoreBand(scoreBand: ScoreBand)

    fun onUnderstandScoreClick()

    var showWhatAffectsMyScoreLink: Boolean

    fun setScoreHidden(scoreHidden: Boolean)

}
