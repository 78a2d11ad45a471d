/*
 * Keeps swipes inside the pager when it sits in a scrolling parent.
 */
package uk.co.zalmeto.app.vertical.subscription.upsell.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A pager inside a scrolling sheet: while a touch is on it, the parents may not take the gesture,
 * so sideways swipes turn the pages instead of moving the sheet.
 */
class ScrollCapturingViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Android clears the disallow flag at the start of each gesture, so asking on every
        // intercept call keeps it set; the request travels up through every ancestor.
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }
}
