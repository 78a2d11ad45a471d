/*
 * Converts AppBarLayout offsets into a progress value. It passes the app bar height, the raw
 * offset and the progress to a settable listener, which does nothing until one is set.
 */
package uk.co.zalmeto.app.vertical.creditreport.header

import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout

class ToolbarOffsetListener(private val toolbar: Toolbar) : AppBarLayout.OnOffsetChangedListener {

    private var progressListener: (Int, Int, Float) -> Unit = NoOpProgressHandler

    private var lastHeight: Int = 0

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val visible = -verticalOffset.toFloat()
        // Progress is the scrolled distance over the toolbar height and is not clamped. An offset
        // of −28 with a 56-pixel toolbar gives 0.5, and −112 gives 2.
        val mods = visible / toolbar.height
        if (appBarLayout.height != lastHeight) {
            lastHeight = appBarLayout.height
        }
        progressListener(lastHeight, verticalOffset, mods)
    }

    fun setProgressListener(listener: (Int, Int, Float) -> Unit) {
        progressListener = listener
    }

    private object NoOpProgressHandler : (Int, Int, Float) -> Unit {
        override fun invoke(p1: Int, p2: Int, p3: Float) {
            // Do nothing
        }
    }
}
