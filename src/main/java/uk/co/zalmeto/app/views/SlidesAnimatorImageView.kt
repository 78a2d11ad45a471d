/*
 * Image view that plays frames from a typed-array resource through a FrameAnimator, keeping the
 * animator in a field so it can be stopped later or replaced by the next load.
 */
package uk.co.zalmeto.app.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import uk.co.zalmeto.app.utils.viewutils.animation.FrameAnimator

class SlidesAnimatorImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {

    var animator: FrameAnimator? = null

    fun loadImages(imagesArrayResource: Int) {
        // The previous animator is stopped before a new one starts, so two animators are not left
        // driving this view at once.
        this.animator?.stop()
        val imagesArray = context.resources.obtainTypedArray(imagesArrayResource)
        val animator = FrameAnimator()
        animator.start(imagesArray, this, 30)
        this.animator = animator
    }

    fun stopAnimation() {
        animator?.stop()
    }
}
