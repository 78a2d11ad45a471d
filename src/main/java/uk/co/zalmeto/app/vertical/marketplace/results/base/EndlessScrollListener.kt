/*
 * Calls loadMore when the user scrolls near the end of a list laid out by a LinearLayoutManager.
 * It does nothing below minCount items or once maxCount is reached. lastTriggerPosition holds back
 * repeat calls until the item count grows to the last trigger.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(
    private val linearLayoutManager: LinearLayoutManager,
    private val loadStep: Int,
    private val prefetchThreshold: Int,
    private val minCount: Int,
    private val maxCount: Int
) :
    RecyclerView.OnScrollListener() {

    private var lastTriggerPosition: Int = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val lastVisibleItemPosition = linearLayoutManager.itemCount
        if (lastVisibleItemPosition < minCount)
            return

        val usedPosition = Math.max(lastVisibleItemPosition, lastTriggerPosition)
        if (usedPosition >= maxCount)
            return

        // Example: 20 items, last visible position 16, threshold 5, step 10. Then 20-16-1 = 3 < 5,
        // so the trigger becomes 30 and loadMore runs. Later scrolls return here until at least 30
        // items exist.
        if (usedPosition - lastVisibleItemPosition > 0)
            return

        lastTriggerPosition = lastVisibleItemPosition
        val firstVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        if (lastVisibleItemPosition - firstVisibleItemPosition - 1 < prefetchThreshold) {
            lastTriggerPosition = lastVisibleItemPosition + loadStep
            loadMore()
        }
    }

    abstract fun loadMore()
}
