/*
 * Keeps header views in step with a collapsing AppBarLayout. On each offset change, two background
 * views shrink with the bar, a cover fades in, and two text views fade out. For example, a 600 px
 * bar at offset -100 with extraHeight 50 and a 200 px toolbar gives 550 px backgrounds, cover
 * alpha 0.5 and subtitle alpha 0.5.
 */
package uk.co.zalmeto.app.vertical.summary

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class HeaderOffsetListener(
        private val extraHeight: Int,
        private val bg: View,
        private val bgCover: View,
        private val toolbar: Toolbar,
        private val titleSubTextView: TextView,
        private val nextUpdateTextView: TextView,
        private val coordinatorLayout: CoordinatorLayout)
    : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val fullHeight = appBarLayout.height
        val fullyLifted = -verticalOffset

        val alphaModifier = -verticalOffset / toolbar.height.toFloat()

        val newHeight = fullHeight + verticalOffset + extraHeight
        bg.layoutParams.height = newHeight

        bgCover.alpha = alphaModifier
        bgCover.layoutParams.height = newHeight

        titleSubTextView.alpha = 1f - (alphaModifier)
        nextUpdateTextView.alpha = 1f - (fullyLifted / (toolbar.height + titleSubTextView.measuredHeight).toFloat())

        // Changed layoutParams heights take effect only after a new layout pass.
        coordinatorLayout.requestLayout()
    }
}
