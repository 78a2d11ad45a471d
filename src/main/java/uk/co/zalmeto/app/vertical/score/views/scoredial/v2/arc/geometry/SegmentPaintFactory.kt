/*
 * Pairs the paint set of one segment with the factory that builds it; each paint is used with the
 * path of the same name in SegmentPaths, so the two sets must stay in step.
 */
package uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.geometry

import android.graphics.Paint

/**
 * The paints of one dial segment, matching the paths of SegmentPaths.
 */
internal class SegmentPaints(
    val bgPaint: Paint,
    val innerPaint: Paint,
    val endCapPaint: Paint,
    val clearPaint: Paint
)

internal interface SegmentPaintFactory {

    /**
     * alpha applies to the segments other than the one at positionIndex.
     */
    fun createPaints(backgroundColor: Int, segmentColors: List<Int>, index: Int, positionIndex: Int,
                     strokeWidth: Float, alpha: Int): SegmentPaints
}
