package uk.co.zalmeto.app.vertical.score.scorecarousel.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import net.intellectsoft.experian.R

/**
 * A View Pager that will display its children inside a circular view and clip all parts outside of the circular view.
 * You can also specify a fade within the circular frame which will apply an alpha value to the children towards the
 * outer edge. The ratio of the fade distance to the radius can be configured, as well as whether a
 * semi-transparent overlay is drawn instead of clipping.
 */
class CircularFadingViewPager(context: Context, attributeSet: AttributeSet?) : ViewPager(context, attributeSet) {

    private val useAlpha: Boolean
    private val fadeStart: Float
    private val fadeEnd: Float

    init {


        // Attribute indices 0, 1 and 2 follow the order of the styleable array; defaults are fade
        // from half the radius to the edge, clipping rather than overlay.
        val array = context.theme.obtainStyledAttributes(attributeSet, R.styleable.CircularFadingViewPager, 0, 0)
        try {

            this.useAlpha = array.getBoolean(2, false)
            this.fadeStart = array.getFloat(0, 0.5f)
            this.fadeEnd = array.getFloat(1, 1f)
        } finally {
            array.recycle()
        }

        // The gradient paint is composited over the pager's own pixels, so the view draws into its
        // own layer, matching the current acceleration mode.
        setLayerType(if (!isHardwareAccelerated) LAYER_TYPE_SOFTWARE else LAYER_TYPE_HARDWARE, null)
    }

    /**
     * Computed once on first draw; later size changes keep the first value, and drawing before
     * layout gives zero.
     */
    private val shortestEdge by lazy {
        minOf(width, height)
    }

    private val gradient by lazy {
        // Centred on the shortest edge, so a 300x200 view fades inside a 200px circle anchored at
        // the top-left, radius 100.
        RadialGradient(shortestEdge / 2f, shortestEdge / 2f, shortestEdge / 2f,
                intArrayOf(Color.TRANSPARENT, Color.BLACK),
                floatArrayOf(fadeStart, fadeEnd), Shader.TileMode.CLAMP)
    }

    private val paint by lazy {
        Paint().apply {
            when (useAlpha) {
                // Overlay mode draws the black rim at alpha 150 instead of erasing the children.
                true -> alpha = 150
                else -> {
                    // DST_OUT removes pager pixels where the gradient is opaque, so the outside of
                    // the circle becomes transparent.
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                }
            }

            isAntiAlias = true
            isDither = true
            shader = gradient
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The canvas is still offset by the pager's horizontal scroll, so shifting back keeps the
        // circle fixed while pages move.
        canvas.translate(scrollX.toFloat(), 0f)
        canvas.drawRect(0f, 0f, shortestEdge.toFloat(), shortestEdge.toFloat(), paint)
    }
}
