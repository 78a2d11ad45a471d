/*
 * Maps a numeric score to a carousel state and tracks which carousel tab is showing. The
 * constructor registers onCarouselIndexUpdated as the carousel's tab listener, so tab index 1
 * turns bandingMode on and any other index turns it off. Scores arrive through
 * scoreUpdatedListener, which forwards to publishScoreBand to build the state the carousel shows.
 */
package uk.co.zalmeto.app.vertical.score.carousel2

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import net.intellectsoft.experian.BR
import uk.co.zalmeto.app.utils.viewutils.bindable
import uk.co.zalmeto.app.vertical.score.carousel.ScoreBand
import uk.co.zalmeto.app.vertical.score.carousel.ScoreCarouselState
import uk.co.zalmeto.app.vertical.score.carousel.ScoreCarouselView

/**
 * ViewModel bridging the score carousel and the underlying [ScoreCarouselView].
 */
class ScoreCarouselViewModelImpl(override val scoreCarouselViewModel: ScoreCarouselView) : BaseObservable(), ScoreCarouselViewModel {
    @get:Bindable
    override var score by bindable(-1, BR.score)

    @get:Bindable
    override var animated by bindable(true, BR.animated)

    @get:Bindable
    override var bandingMode by bindable(false, BR.bandingMode)

    override val scoreUpdatedListener: (Int) -> Unit = ::onScoreUpdated

    init {
        scoreCarouselViewModel.tabSelectedListener = ::onCarouselIndexUpdated
    }

    /**
     * Callback on carousel tab selected
     */
    fun onCarouselIndexUpdated(index: Int) {
        bandingMode = index == 1
    }

    /**
     * Publishes the carousel state for the given score.
     */
    private fun publishScoreBand(score: Int) {
        scoreCarouselViewModel.setState(when (score) {
            // For example, -1 (the default score) or 1000 publish Loaded, while 742 publishes
            // HasScore(742, FAIR).
            !in 0..999 -> ScoreCarouselState.Loaded
            else -> ScoreCarouselState.HasScore(score, score.toScoreBand())
        })
    }

    /**
     * Apply a numeric score to the carousel
     */
    private fun onScoreUpdated(score: Int) {
        publishScoreBand(score)
    }

    /**
     * The ranges are inclusive and meet without gaps, so 560 is VERY_POOR and 561 is POOR.
     */
    private fun Int.toScoreBand(): ScoreBand = when (this) {
        in 0..560 -> ScoreBand.VERY_POOR
        in 561..720 -> ScoreBand.POOR
        in 721..880 -> ScoreBand.FAIR
        in 881..960 -> ScoreBand.GOOD
        in 961..999 -> ScoreBand.EXCELLENT
        else -> ScoreBand.UNKNOWN
    }

}
