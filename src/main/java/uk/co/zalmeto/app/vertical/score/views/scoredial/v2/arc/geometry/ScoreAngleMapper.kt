/*
 * Implements the dial geometry with segments laid end to end from startAngle, one per score band,
 * and fills worked out from the band ranges. It keeps no state between calls.
 */
package uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.geometry

import kotlin.math.cos
import kotlin.math.sin

/**
 * Maps scores to angles on the dial: the segments follow each other clockwise, one per band.
 */
internal class ScoreAngleMapper : ArcGeometry {

    override fun bandBounds(segmentRange: IntRange, targetValue: Int, position: Int,
                            highlightEnabled: Boolean): Pair<Int, Int> {
        val to = if (targetValue >= position) {
            // E.g. band 0..99, position 40, target 150 gives (40, 100): the run stops past the
            // edge and the next band's run starts from 100.
            minOf(targetValue, segmentRange.last + 1)
        } else {
            // Going down stops one below the band: band 100..199, position 150, target 10 gives
            // (150, 99).
            maxOf(targetValue, segmentRange.first - 1)
        }
        return position to to
    }

    override fun alphaRange(alpha: Int, selected: Boolean, highlightEnabled: Boolean): Pair<Int, Int> =
            alpha to if (selected && highlightEnabled) DIMMED_ALPHA else FULL_ALPHA

    override fun linearAngle(index: Int, padding: Float, segmentAngle: Float, startAngle: Float): Float =
            startAngle + index * (segmentAngle + padding)

    override fun pointOnArc(angle: Float, center: ArcGeometry.Pos, radius: Float): ArcGeometry.Pos {
        val radians = Math.toRadians(angle.toDouble())
        return ArcGeometry.Pos(
                x = center.x + radius * cos(radians).toFloat(),
                y = center.y + radius * sin(radians).toFloat()
        )
    }

    /**
     * Segments before the one holding position are full, later ones empty, and the one holding it
     * is filled in proportion to where position lies in its band.
     */
    override fun sweepAngle(position: Int, index: Int, positionIndex: Int, segmentRanges: List<IntRange>,
                            segmentAngle: Float, selected: Boolean, highlightEnabled: Boolean): Float = when {
        // A negative positionIndex means no band holds the position, so every segment is empty.
        positionIndex < 0 || index > positionIndex -> 0f
        index < positionIndex -> segmentAngle
        else -> {
            val range = segmentRanges[index]
            // A band of a single value would divide by zero; the floor of 1 avoids that.
            val span = (range.last - range.first).coerceAtLeast(1)
            // E.g. band 300..500, position 400, segmentAngle 60: 60 * 100 / 200 = 30 degrees, half
            // the segment; segmentAngle being a Float keeps the division fractional.
            segmentAngle * (position - range.first) / span
        }
    }

    companion object {
        const val FULL_ALPHA = 255
        const val DIMMED_ALPHA = 80
    }
}
