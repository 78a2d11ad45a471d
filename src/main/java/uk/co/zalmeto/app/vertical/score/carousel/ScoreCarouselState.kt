/*
 * Carousel input: a score with its band, or Loaded without any score.
 */
package uk.co.zalmeto.app.vertical.score.carousel

sealed class ScoreCarouselState {
    data class HasScore(val score: Int, val scoreBand: ScoreBand): ScoreCarouselState()
    object Loaded: ScoreCarouselState()
}
