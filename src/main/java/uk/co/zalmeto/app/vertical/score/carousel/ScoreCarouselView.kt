/*
 * Data-binding observable contract for the score carousel: a bindable tab list and current index,
 * a state setter, and tab click and selection callbacks.
 */
package uk.co.zalmeto.app.vertical.score.carousel

import androidx.databinding.Bindable
import androidx.databinding.Observable

interface ScoreCarouselView : Observable {

    @get:Bindable
    var currentIndex: Int

    @get:Bindable
    val tabs: List<ScoreCarouselTab>

    fun setState(state: ScoreCarouselState)

    val tabClickListener: (Int) -> Unit

    var tabSelectedListener: (Int) -> Unit
}
