package uk.co.zalmeto.app.vertical.score.carousel

import androidx.annotation.LayoutRes

/**
 * Data class that defines each Tab in Score Carousel
 *
 * @property id Id of RES file for each tab
 * @property viewModel ViewModel associated with the tab.
 */
data class ScoreCarouselTab(@LayoutRes val id: Int, val viewModel: ScoreCarouselTabViewModel)
