/*
 * One segment's layers; endCapLayer is null unless this segment holds the position.
 */
package uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.render

internal data class SegmentDrawing(
    val bgLayer: SegmentLayer,
    val innerLayer: SegmentLayer,
    val endCapLayer: SegmentLayer?,
    val clearLayer: SegmentLayer,
)
