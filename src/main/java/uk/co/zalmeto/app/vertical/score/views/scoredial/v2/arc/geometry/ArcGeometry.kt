/*
 * Declares the geometry the score dial is drawn and animated with; ScoreAngleMapper implements it.
 * Angles are in degrees. linearAngle and pointOnArc place a segment, sweepAngle fills it, and
 * bandBounds and alphaRange give the animators their from and to values, all keyed by segment
 * index, score band and the position being animated.
 */
package uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.geometry

/**
 * The maths of the score dial: where each segment starts, how much of it is filled, and the value
 * and alpha ranges the animations run through.
 */
internal interface ArcGeometry {

    /**
     * A point in the dial's drawing coordinates, also used as the center passed to pointOnArc.
     */
    data class Pos(val x: Float, val y: Float)

    /**
     * The range to animate within the band that holds position: up to the target, or to the edge
     * of the band (one past it, so the next call starts in the next band).
     */
    fun bandBounds(segmentRange: IntRange, targetValue: Int, position: Int, highlightEnabled: Boolean): Pair<Int, Int>

    /**
     * From the current alpha to the alpha of the unselected segments.
     */
    fun alphaRange(alpha: Int, selected: Boolean, highlightEnabled: Boolean): Pair<Int, Int>

    fun linearAngle(index: Int, padding: Float, segmentAngle: Float, startAngle: Float): Float

    fun pointOnArc(angle: Float, center: Pos, radius: Float): Pos

    fun sweepAngle(position: Int, index: Int, positionIndex: Int, segmentRanges: List<IntRange>, segmentAngle: Float,
                   selected: Boolean, highlightEnabled: Boolean): Float
}
