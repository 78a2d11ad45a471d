/*
 * Pairs one path with the paint it is drawn with.
 */
package uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.render

import android.graphics.Paint
import android.graphics.Path

data class SegmentLayer(
    val path: Path,
    val paint: Paint,
)
