/*
 * A dimming overlay with a black background at 150 of 255 alpha, which fades the whole view
 * between transparent and opaque over 250 ms. Starting a fade cancels the running one, so only the
 * latest show or hide applies its end step.
 */
package uk.co.zalmeto.app.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator

class DimmerView : View {
    private var animator: ViewPropertyAnimator? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBackgroundColor(Color.argb(150, 0, 0, 0))
        alpha = 0f
    }

    private fun animateAlpha(targetAlpha: Float, endAction: () -> Unit) {
        animator?.cancel()
        animator = animate().apply {
            duration = 250
            alpha(targetAlpha)
            // Fire the end action once the animation ends normally
            withEndAction {
                endAction()
            }
            start()
        }
    }

    fun show() {
        // The view is made visible first so the fade-in can be seen. It becomes clickable, and so
        // absorbs touches, only after the fade completes.
        visibility = View.VISIBLE
        animateAlpha(1f) {
            isClickable = true
        }
    }

    fun hide() {
        // The view stops absorbing touches at once, while it fades out. If a later show cancels
        // this fade, the view stays visible.
        isClickable = false
        animateAlpha(0f) {
            visibility = View.INVISIBLE
        }
    }
}
