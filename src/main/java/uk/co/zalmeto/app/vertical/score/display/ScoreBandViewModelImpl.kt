/*
 * Holds the current band and a hidden flag, and derives the bindable scoreBandText from both.
 * setScoreBand and setScoreHidden each store their value and then recompute the text, so either
 * can be called first. Until one of them runs, the text is the UNKNOWN band's label rather than
 * the hidden placeholder. Clicks go through whichever listener was supplied most recently, either
 * in the constructor or through the setter.
 */
package uk.co.zalmeto.app.vertical.score.display

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import net.intellectsoft.experian.BR
import uk.co.zalmeto.app.utils.viewutils.bindable
import uk.co.zalmeto.app.vertical.score.carousel.ScoreBand

/**
 * ViewModel for the score band tab of the score carousel.
 */
class ScoreBandViewModelImpl(private var onAffectsMyScoreClickListener: (url: String) -> Unit) :
    BaseObservable(),
    ScoreBandViewModel {

    /**
     * Read only by updateScoreBandText, so a new value shows only after setScoreBand stores it.
     */
    private var scoreBand = ScoreBand.UNKNOWN

    private var scoreHidden = true

    @get:Bindable
    override var scoreBandText by bindable(scoreBand.label, BR.scoreBandText)

    @get:Bindable
    override var showWhatAffectsMyScoreLink by bindable(false, BR.showWhatAffectsMyScoreLink)

    override fun setOnAffectsMyScoreClickListener(onAffectsMyScoreClickListener: (url: String) -> Unit) {
        this.onAffectsMyScoreClickListener = onAffectsMyScoreClickListener
    }

    override fun setScoreBand(value: ScoreBand) {
        this.scoreBand = value
        updateScoreBandText()
    }

    override fun onUnderstandScoreClick() {
        // The fixed URL goes to whatever listener is current at click time, not necessarily the
        // one given to the constructor.
        onAffectsMyScoreClickListener("https://credit-score.example/score/understand")
    }

    override fun setScoreHidden(scoreHidden: Boolean) {
        this.scoreHidden = scoreHidden
        updateScoreBandText()
    }

    fun isScoreHidden(): Boolean = scoreHidden

    fun getOnAffectsMyScoreClickListener(): (url: String) -> Unit = onAffectsMyScoreClickListener

    fun getScoreBand() = scoreBand

    private fun updateScoreBandText() {
        // When the score is hidden, the text is "-" whatever the band is; showing it again
        // restores the stored band's label.
        scoreBandText = if (isScoreHidden()) {
            "-"
        } else {
            scoreBand.label
        }
    }
}
