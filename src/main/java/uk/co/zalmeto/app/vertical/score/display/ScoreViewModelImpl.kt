/*
 * Keeps a raw score and an unknown flag, and formats them into the bindable scoreText. Both
 * setScore and changes to scoreUnknown, through the listener registered on its delegate, recompute
 * the text.
 */
package uk.co.zalmeto.app.vertical.score.display

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import net.intellectsoft.experian.BR
import uk.co.zalmeto.app.utils.viewutils.bindable

/**
 * ViewModel for the score tab of the score carousel.
 */
class ScoreViewModelImpl : BaseObservable(), ScoreViewModel {

    private var score = 0

    @get:Bindable
    override var scoreUnknown by bindable(true, BR.scoreUnknown) {
        setListener { scoreText = formatScore() }
    }

    /**
     * This must be declared after scoreUnknown, because its initial value calls formatScore, which
     * reads scoreUnknown.
     */
    @get:Bindable
    override var scoreText by bindable(formatScore(), BR.scoreText)

    override fun setScore(score: Int) {
        this.score = score
        scoreText = formatScore()
    }

    fun getScore() = score

    private fun formatScore(): String {
        // For example, setScore(742) still shows a dash while scoreUnknown is true, and shows
        // "742" once it is false. A score of 1000 always shows a dash.
        return if (scoreUnknown || getScore() !in 0..999) {
            "—"
        } else {
            getScore().toString()
        }
    }

}
