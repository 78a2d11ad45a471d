/*
 * Builds the four paths of one segment from values the caller works out: the track arc over the
 * whole segmentAngle, the fill arc over sweepAngle from the same start angle, and two circles at
 * the fill's end, the cap at three quarters of the stroke width and the clearing circle at the
 * full stroke width.
 */
package uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.geometry

import android.graphics.Path
import android.graphics.RectF

internal class DefaultSegmentPathFactory : SegmentPathFactory {

    override fun createPaths(startPoint: ArcGeometry.Pos, angle: Float, sweepAngle: Float, segmentAngle: Float,
                             center: ArcGeometry.Pos, bounds: RectF, strokeWidth: Float): SegmentPaths {
        val bgPath = Path().apply { addArc(bounds, angle, segmentAngle) }
        val innerPath = Path().apply {
            moveTo(startPoint.x, startPoint.y)
            // A zero or negative sweep leaves only the move to the start point, which strokes
            // nothing.
            if (sweepAngle > 0f) arcTo(bounds, angle, sweepAngle)
        }
        val endCapPath = Path().apply { addCircle(center.x, center.y, strokeWidth * 0.75f, Path.Direction.CW) }
        val clearPath = Path().apply { addCircle(center.x, center.y, strokeWidth, Path.Direction.CW) }
        return SegmentPaths(bgPath, innerPath, endCapPath, clearPath)
    }
}
