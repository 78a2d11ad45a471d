package uk.co.zalmeto.app.vertical.score.carousel2

import androidx.databinding.Observable
import uk.co.zalmeto.app.vertical.score.carousel.ScoreCarouselView

/**
 * Carousel wrapper exposing score, animation flag and whether the banding tab is showing.
 */
interface ScoreCarouselViewModel : Observable {
    /**
     * Whether transitions should be animated
     */
    var animated: Boolean

    /**
     * Get the ViewModel of the underlying carousel component
     */
    val scoreCarouselViewModel: ScoreCarouselView

    /**
     * The current score
     */
    var score: Int

    /**
     * Return whether the carousel is currently displaying the banding view
     */
    val bandingMode: Boolean

    /**
     * Callback that applies an updated score to the carousel
     */
    val scoreUpdatedListener: (Int) -> Unit
}
