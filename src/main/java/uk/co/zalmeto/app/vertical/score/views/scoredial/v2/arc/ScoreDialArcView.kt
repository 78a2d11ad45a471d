/*
 * Draws the dial arc from segments supplied by a presenter. Every presenter change triggers
 * invalidate, and onDraw paints each segment's layers. Measurement keeps the view square, and the
 * side length is handed to the presenter on each size change.
 */
package uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.render.ScoreDialPresenter

/**
 * The arc of the score dial: five coloured segments, one per score band, filled up to the score.
 * The drawing data comes from ScoreDialPresenter, which also runs the animations.
 */
class ScoreDialArcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val presenter = ScoreDialPresenter()

    private var animated = true

    init {
        presenter.setHighlightEnabled(true)
        // Without this, presenter updates during an animation would not redraw the view.
        presenter.setOnChange { invalidate() }
    }

    /**
     * Without animation the dial jumps straight to the score.
     */
    fun setScore(score: Int) {
        // setAnimated must be called before setScore to affect it; the animated flag defaults to
        // true.
        if (!animated) {
            presenter.setPosition(score)
        }
        presenter.setValue(score)
    }

    /**
     * In banding mode the band of the score is filled and the other bands fade.
     */
    fun setBandingMode(bandingMode: Boolean) {
        presenter.setSelected(bandingMode)
    }

    fun setAnimated(animated: Boolean) {
        this.animated = animated
    }

    /**
     * Receives each value the dial passes while it animates.
     */
    fun setOnScoreChangedListener(listener: ((Int) -> Unit)?) {
        presenter.setValueListener(listener ?: {})
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 220dp in pixels, e.g. 660 at density 3.
        val defaultSize = (DEFAULT_SIZE_DP * resources.displayMetrics.density).toInt()
        val width = resolveSize(defaultSize, widthMeasureSpec)
        val height = resolveSize(defaultSize, heightMeasureSpec)
        // Square from the smaller side: a width of exactly 600 and a height of at most 800 at
        // density 3 give 600 and 660, so the view is 600 by 600.
        val size = minOf(width, height)
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        presenter.setProgress(minOf(w, h).toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Segments are painted in list order, each background before its inner layer, so later
        // segments overlap earlier ones.
        presenter.getSegments().forEach { segment ->
            canvas.drawPath(segment.bgLayer.path, segment.bgLayer.paint)
            canvas.drawPath(segment.innerLayer.path, segment.innerLayer.paint)
            // The clear layer is drawn only for segments with an end cap, and before that cap.
            segment.endCapLayer?.let { endCap ->
                canvas.drawPath(segment.clearLayer.path, segment.clearLayer.paint)
                canvas.drawPath(endCap.path, endCap.paint)
            }
        }
    }

    companion object {
        private const val DEFAULT_SIZE_DP = 220
    }
}
