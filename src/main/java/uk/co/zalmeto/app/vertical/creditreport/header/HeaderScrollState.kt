/*
 * Turns header sizes and scroll offsets into a range and a scroll fraction, and reports each
 * through a callback only when it changes. The range is expandedHeight + maxRange +
 * collapsedHeight, and the fraction is (range + scrollPosition − topInset) / range. Example: 100 +
 * 480 + 56 gives 636, and a position of −200 with an inset of 24 gives 412/636 ≈ 0.65.
 */
package uk.co.zalmeto.app.vertical.creditreport.header

class HeaderScrollState {
    var onRangeChanged: (Int) -> Unit =
        NoOpIntHandler
    var onFractionChanged: (Float) -> Unit =
        NoOpFloatHandler

    private var topInset = 0
    private var scrollPosition = 0
    private var lastRange = 0
    private var lastFraction = 0f

    /**
     * -1 marks an unset height, and isReady stays false until both heights are set.
     */
    private var collapsedHeight = -1

    /**
     * Starts at 480 and only grows, through expandMaxRange.
     */
    var maxRange = 480
        private set

    private var expandedHeight = -1

    fun setCollapsedHeight(height: Int) {
        collapsedHeight = height
        updateRange()
    }

    fun setScrollPosition(position: Int) {
        scrollPosition = position
        updateFraction()
    }

    fun setExpandedHeight(height: Int) {
        expandedHeight = height
        updateRange()
    }

    fun setTopInset(top: Int) {
        topInset = top
        updateFraction()
    }

    fun expandMaxRange(height: Int) {
        if (height > maxRange) {
            maxRange = height
        }
        updateRange()
    }

    private fun scrolledDistance(): Int {
        // Also refreshes the range, so computing a fraction can fire onRangeChanged.
        return updateRange() + scrollPosition - topInset
    }

    private fun updateRange(): Int {
        val range = expandedHeight + maxRange + collapsedHeight
        if (range != lastRange) {
            lastRange = range
            onRangeChanged(range)
        }
        return lastRange
    }

    private fun updateFraction(): Float {
        val fraction = scrolledDistance().toFloat() / updateRange()
        if (fraction != lastFraction) {
            lastFraction = fraction
            // lastFraction updates even when the state is not ready, so an unchanged value is not
            // sent again once it becomes ready. The callback gets the unclamped fraction, while
            // the return value is clamped to 0..1.
            if (isReady()) onFractionChanged(fraction)
        }
        return when {
            !isReady() || fraction <= 0 -> 0f
            fraction > 1 -> 1f
            else -> lastFraction
        }
    }

    private fun isReady(): Boolean {
        return expandedHeight >= 0 && maxRange >= 0 && collapsedHeight >= 0
    }

    private object NoOpIntHandler : (Int) -> Unit {
        override fun invoke(p1: Int) {}
    }

    private object NoOpFloatHandler : (Float) -> Unit {
        override fun invoke(p1: Float) {}
    }
}
