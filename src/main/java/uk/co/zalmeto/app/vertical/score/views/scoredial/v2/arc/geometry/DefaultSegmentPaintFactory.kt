/*
 * Builds the four anti-aliased paints of one segment for a draw: stroked paints for the track and
 * the fill, and filled paints for the end cap and the white clearing circle. Only the track and
 * fill paints take the alpha; the cap and clear paints keep their colors' own alpha.
 */
package uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.geometry

import android.graphics.Color
import android.graphics.Paint

internal class DefaultSegmentPaintFactory : SegmentPaintFactory {

    override fun createPaints(backgroundColor: Int, segmentColors: List<Int>, index: Int, positionIndex: Int,
                              strokeWidth: Float, alpha: Int): SegmentPaints {
        val segmentColor = segmentColors[index]
        // The segment holding the position is always drawn at 255; e.g. with alpha 80 and
        // positionIndex 2, index 2 gets 255 and index 0 gets 80.
        val segmentAlpha = if (index == positionIndex) 255 else alpha

        fun stroke(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            this.color = color
        }

        fun fill(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            this.color = color
        }

        return SegmentPaints(
                bgPaint = stroke(backgroundColor).apply { this.alpha = segmentAlpha },
                innerPaint = stroke(segmentColor).apply { this.alpha = segmentAlpha },
                endCapPaint = fill(segmentColor),
                clearPaint = fill(Color.WHITE)
        )
    }
}
