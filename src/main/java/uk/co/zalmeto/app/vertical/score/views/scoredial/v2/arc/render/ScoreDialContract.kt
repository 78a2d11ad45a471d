/*
 * Defines the dial's state-and-drawing contract and its fixed styling. Five segment colours pair
 * by index with five adjacent score bands covering 0 to 999, plus one background colour, all read
 * through config.
 */
package uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.render

import android.graphics.Color

internal interface ScoreDialContract {

    fun setSelected(selected: Boolean)

    fun setValue(value: Int)

    fun setProgress(progress: Float)

    fun setValueListener(listener: (Int) -> Unit)

    fun setHighlightEnabled(enabled: Boolean)

    fun setOnChange(callback: (() -> Unit)?)

    fun isSelected(): Boolean

    fun getValue(): Int

    fun getValueListener(): (Int) -> Unit

    fun getSegments(): List<SegmentDrawing>

    companion object {
        val config: DialConfig = DialConfig
    }

    object DialConfig {
        val backgroundColor: Int = Color.parseColor("#ECF0F6")

        val segmentColors: List<Int> = listOf(
            Color.parseColor("#BD2327"),
            Color.parseColor("#FF8F1C"),
            Color.parseColor("#FEDB00"),
            Color.parseColor("#8CC340"),
            Color.parseColor("#059D4C"),
        )

        /**
         * Bands are inclusive and contiguous, so a score outside 0..999 falls in none, and band
         * lookups then return null or -1.
         */
        val segmentRanges: List<IntRange> = listOf(
            IntRange(0, 560),
            IntRange(561, 720),
            IntRange(721, 880),
            IntRange(881, 960),
            IntRange(961, 999),
        )
    }
}
