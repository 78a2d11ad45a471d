/*
 * An app bar behaviour that ignores gestures from the more-info container. onStartNestedScroll
 * sets a flag when a nested scroll starts there and declines that scroll. While the flag is set,
 * onInterceptTouchEvent does not intercept touches. The flag stays set until an ACTION_CANCEL
 * arrives or a nested scroll starts from another view.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import net.intellectsoft.experian.R

class ResultsAppBarBehaviour(context: Context, attrs: AttributeSet) : AppBarLayout.Behavior(context, attrs) {

    private var moreInfoShown: Boolean = false

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        moreInfoShown = target.id == R.id.results_more_info_view_container

        return if (moreInfoShown)
            false
        else
            super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        // A cancelled gesture clears the flag, so the next touch goes to the default behaviour
        // again.
        if (ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            moreInfoShown = false
        }
        return if (moreInfoShown) {
            false
        } else {
            super.onInterceptTouchEvent(parent, child, ev)
        }
    }

}
