/*
 * Pairs the path set of one segment with the factory that builds it; each path is drawn with the
 * SegmentPaints paint of the same name. Angles are degrees, as the arc methods of Path take them,
 * and bounds is the oval the arcs follow.
 */
package uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.geometry

import android.graphics.Path
import android.graphics.RectF

/**
 * The paths of one dial segment: its track, its filled part, the cap at the end of the fill and
 * the ring that clears the track around that cap.
 */
internal class SegmentPaths(
    val bgPath: Path,
    val innerPath: Path,
    val endCapPath: Path,
    val clearPath: Path
)

internal interface SegmentPathFactory {

    /**
     * center is the point where the fill ends, where the cap is drawn.
     */
    fun createPaths(startPoint: ArcGeometry.Pos, angle: Float, sweepAngle: Float, segmentAngle: Float,
                    center: ArcGeometry.Pos, bounds: RectF, strokeWidth: Float): SegmentPaths
}
