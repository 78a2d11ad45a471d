/*
 * Observable contract for the score tab: the displayed score text and an unknown-score flag.
 */
package uk.co.zalmeto.app.vertical.score.display

import androidx.databinding.Observable
import uk.co.zalmeto.app.vertical.score.carousel.ScoreCarouselTabViewModel

interface ScoreViewModel : Observable, ScoreCarouselTabViewModel {

    var scoreUnknown: Boolean

    val scoreText: String

    fun setScore(score: Int)

}
