/*
 * Drives an animated score dial. setValue and setSelected start animateToValue, which walks a
 * displayed position through the score bands one stretch at a time through the animator, while
 * animateAlpha fades the segments. Each position or alpha change calls onChange so the host can
 * redraw. getSegments then turns position, alpha and progress, the side of the square drawing
 * area, into paths and paints for five segments. The value listener hears the selected value and,
 * unless suppressed after a selection change, every position step.
 */
package uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.render

import android.graphics.RectF
import kotlin.math.max
import uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.geometry.ArcAnimator
import uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.geometry.ArcGeometry
import uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.geometry.DefaultArcAnimator
import uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.geometry.DefaultSegmentPaintFactory
import uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.geometry.DefaultSegmentPathFactory
import uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.geometry.ScoreAngleMapper
import uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.geometry.SegmentPaintFactory
import uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.geometry.SegmentPathFactory

/**
 * value uses -1 for no score; the geometry, paint, path and animation collaborators can be swapped
 * through the constructor.
 */
internal class ScoreDialPresenter(
    private var value: Int = -1,

    private val calculator: ArcGeometry = ScoreAngleMapper(),
    private val paintBuilder: SegmentPaintFactory = DefaultSegmentPaintFactory(),
    private val pathBuilder: SegmentPathFactory = DefaultSegmentPathFactory(),
    private val animator: ArcAnimator = DefaultArcAnimator(),
) : ScoreDialContract {
    /**
     * Side length of the square the dial draws into; it also sets the stroke width.
     */
    private var progress: Float = 0f

    private var selected: Boolean = false
    /**
     * While true, position steps are not reported to the value listener; set after each selection
     * change and cleared in setPosition.
     */
    private var suppressListener = false
    private var valueListener: (Int) -> Unit = {}
    /**
     * Redraw hook called on every progress, alpha or position change.
     */
    private var onChange: (() -> Unit)? = null
    /**
     * Read only when an animation starts or segments are built; changing it alone redraws nothing.
     */
    private var highlightEnabled: Boolean = false

    /**
     * Displayed score, which trails value during animation; it starts equal to value, so -1 means
     * nothing is shown yet.
     */
    private var position: Int = getValue()
    /**
     * Paint alpha for the segments, animated by animateAlpha.
     */
    private var alpha: Int = 255

    private fun animateToValue() {
        // On the first show, position jumps from -1 to the start of the first band (0), so the
        // walk begins at the bottom of the dial.
        if (position == -1 && getValue() > -1) {
            val firstRange = ScoreDialContract.config.segmentRanges.firstOrNull()

            setPosition(position = firstRange?.first ?: 0)
        }

        // Null when position lies outside every band, for example still -1 because value is -1;
        // nothing animates then.
        val range = ScoreDialContract.config.segmentRanges.firstOrNull { position in it }

        if (range != null) {
            // When selected and the target lies in another band, the walk is skipped: position
            // jumps straight to the target and the recursion animates within that band.
            val shouldReturnToBand = isSelected() && getTargetValue() !in range
            if (shouldReturnToBand) {
                setPosition(position = getTargetValue())
                animateToValue()
                return
            }

            // bandBounds picks this stretch's start and end from the band, target, current
            // position and highlight state.
            val (from, to) = calculator.bandBounds(
                segmentRange = range,
                targetValue = getTargetValue(),
                position = position,
                highlightEnabled = isHighlightEnabled()
            )

            animator.animateUp(
                from = from,
                to = to,
                duration = 250L
            ) { position ->
                this.setPosition(position = position)
                // Ending the stretch short of the target runs the walk again from the new
                // position, so bandBounds can choose the next stretch.
                if (this.position == to && this.position != getTargetValue()) {
                    animateToValue()
                }
            }
        }
    }

    private fun animateAlpha() {
        val (from, to) = calculator.alphaRange(
            alpha = alpha,
            selected = isSelected(),
            highlightEnabled = isHighlightEnabled()
        )

        // alphaRange picks the fade from the current alpha, selection and highlight state; each
        // tick stores the alpha and redraws.
        animator.animateDown(
            from = from,
            to = to,
            duration = 150L
        ) { value ->
            setAlpha(alpha = value)
        }
    }

    override fun setSelected(selected: Boolean) {
        if (this.selected != selected) {
            this.selected = selected
            // Selecting reports the current value at once, before any animation.
            if (selected) {
                getValueListener().invoke(getValue())
            }
            animateAlpha()
            animateToValue()
            // The flag is set after both animations start, so later steps stay unreported until
            // setPosition clears it; a setPosition made synchronously inside animateToValue above
            // still saw the old flag.
            suppressListener = true
        }
    }

    /**
     * When selected, the target is the top of the value's band, so value 800 gives 880; when
     * unselected, or for a value outside every band such as -1, the target is the value itself.
     */
    fun getTargetValue(): Int {
        val range = ScoreDialContract.config.segmentRanges.firstOrNull {
            isSelected() && getValue() in it
        }

        return range?.last ?: getValue()
    }

    override fun isSelected(): Boolean = selected

    /**
     * Only a changed value reports to the listener, and only when selected, then restarts the
     * walk.
     */
    override fun setValue(value: Int) {
        if (this.value != value) {
            this.value = value
            if (isSelected()) {
                getValueListener().invoke(this.value)
            }
            animateToValue()
        }
    }

    override fun getValue(): Int = value

    override fun getValueListener(): (Int) -> Unit = valueListener

    /**
     * Compute the draw data for each segment (position, strokes, etc.)
     * based on the size, colors, current position and state.
     */
    override fun getSegments(): List<SegmentDrawing> {
        val sgLst = ArrayList<SegmentDrawing>()
        // Five segments, matching the five bands and colours by index.
        for (index in 0 until 5) {
            // Five 51.6-degree segments plus four 3-degree gaps total 5 × 51.6 + 4 × 3 = 270
            // degrees, starting at 135.
            val angle = calculator.linearAngle(
                index = index,
                padding = 3.0f,
                segmentAngle = 51.6f,
                startAngle = 135.0f
            )
            val startPoint = calculator.pointOnArc(
                angle = angle,
                center = getCenter(),
                radius = getRadius()
            )
            // How much of this segment is filled depends on where position falls against the bands
            // and on selection and highlight.
            val sweepAngle = calculator.sweepAngle(
                position = position,
                index = index,
                positionIndex = getPositionIndex(),
                segmentRanges = ScoreDialContract.config.segmentRanges,
                segmentAngle = 51.6f,
                selected = isSelected(),
                highlightEnabled = isHighlightEnabled()
            )
            val endPoint = calculator.pointOnArc(
                angle = angle + sweepAngle,
                center = getCenter(),
                radius = getRadius()
            )

            // The center argument receives the sweep end point, not the dial center.
            val paths = pathBuilder.createPaths(
                startPoint = startPoint,
                angle = angle,
                sweepAngle = sweepAngle,
                segmentAngle = 51.6f,
                center = endPoint,
                bounds = getBounds(),
                strokeWidth = getStrokeWidth()
            )
            val paints = paintBuilder.createPaints(
                backgroundColor = ScoreDialContract.config.backgroundColor,
                segmentColors = ScoreDialContract.config.segmentColors,
                index = index,
                positionIndex = getPositionIndex(),
                strokeWidth = getStrokeWidth(),
                alpha = alpha
            )

            val bgLayer = SegmentLayer(
                path = paths.bgPath,
                paint = paints.bgPaint
            )
            val innerLayer = SegmentLayer(
                path = paths.innerPath,
                paint = paints.innerPaint
            )
            val endCapLayer = SegmentLayer(
                path = paths.endCapPath,
                paint = paints.endCapPaint
            )
            val clearLayer = SegmentLayer(
                path = paths.clearPath,
                paint = paints.clearPaint
            )
            sgLst.add(
                element = SegmentDrawing(
                    bgLayer = bgLayer,
                    innerLayer = innerLayer,
                    endCapLayer = endCapLayer.takeIf {
                        // Only the segment holding the position gets an end cap, and none at
                        // position 0; a position outside every band gives index -1, so no segment
                        // gets one.
                        index == getPositionIndex() && position != 0
                    },
                    clearLayer = clearLayer
                )
            )
        }

        return sgLst
    }

    private fun getCenter(): ArcGeometry.Pos = ArcGeometry.Pos(
        x = getBounds().centerX(),
        y = getBounds().centerY()
    )

    private fun getRadius(): Float = getBounds().width() * 0.5f

    /**
     * Returns the bounds of the dial
     */
    private fun getBounds(): RectF {
        // Insetting by half the stroke keeps it inside the 0..progress square. For example,
        // progress 200 gives stroke max(10, 20) = 20, inset 10, bounds 10..190, radius 90 and
        // centre (100, 100); below progress 100 the stroke stays at 10.
        val ofs = getStrokeWidth() * 0.5f
        val srcEnd = (getProgress() - ofs)

        return RectF(ofs, ofs, srcEnd, srcEnd)
    }

    fun getPosition(): Int = position

    fun getProgress(): Float = progress

    /**
     * Calculate the stroke width to use
     * based on the new score dial width.
     */
    fun getStrokeWidth(): Float = max(a = 10f, b = getProgress() / 10f)

    /**
     * Always redraws, even for an unchanged size, and starts no animation.
     */
    override fun setProgress(progress: Float) {
        this.progress = progress

        onChange?.invoke()
    }

    override fun setValueListener(listener: (Int) -> Unit) {
        valueListener = listener
    }

    /**
     * Takes effect at the next animation or getSegments call.
     */
    override fun setHighlightEnabled(enabled: Boolean) {
        highlightEnabled = enabled
    }

    override fun setOnChange(callback: (() -> Unit)?) {
        onChange = callback
    }

    /**
     * Index of the segment where the show valued leaves
     */
    fun getPositionIndex(): Int = ScoreDialContract.config.segmentRanges.indexOfFirst { position in it }

    fun getOnChange(): (() -> Unit)? = onChange

    fun isHighlightEnabled(): Boolean = highlightEnabled

    fun setAlpha(alpha: Int) {
        this.alpha = alpha

        onChange?.invoke()
    }

    /**
     * Every animation tick lands here; an unchanged position does nothing.
     */
    fun setPosition(position: Int) {
        if (this.position != position) {
            this.position = position
            onChange?.invoke()

            // The flag clears only when the target equals the value (unselected, or the value
            // already at its band's top) and the position has arrived there; while selected below
            // the band top it stays set.
            if (getTargetValue() == getValue()) {
                if (suppressListener && this.position == getTargetValue()) {
                    suppressListener = false
                }
            }

            // Unless suppressed, every step is reported, so the listener sees intermediate scores
            // during the walk.
            if (suppressListener.not()) {
                getValueListener().invoke(this.position)
            }
        }
    }
}
