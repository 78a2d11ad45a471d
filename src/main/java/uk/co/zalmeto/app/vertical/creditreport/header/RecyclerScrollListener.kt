/*
 * Reports a running vertical scroll offset of a RecyclerView to a callback. When the first item is
 * visible, the offset is read exactly as the negated top of that item's view; otherwise it grows
 * by each dy. Example: a top of −120 gives 120, then a dy of 30 with the item gone gives 150.
 */
package uk.co.zalmeto.app.vertical.creditreport.header

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerScrollListener(
    private val scrollListener: (totalHeight: Int) -> Unit
) : RecyclerView.OnScrollListener() {

    private var lastOffset = 0
    private var layoutManager: LinearLayoutManager? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        layoutManager?.let { lm ->
            var position: Int? = null
            val firstItem = lm.findFirstVisibleItemPosition() == 0
            if (firstItem) {
                val headerView = lm.findViewByPosition(0)
                // A missing view counts as a top of 0.
                position = -(headerView?.top ?: 0)
            }
            val offset = position ?: (lastOffset + dy)
            scrollListener(offset)
            lastOffset = offset
        } ?: run {
            // Without a layout manager, accumulate the scroll deltas
            scrollListener(lastOffset + dy)
            lastOffset += dy
        }
    }

    fun setLayoutManager(layoutManager: LinearLayoutManager?) {
        this.layoutManager = layoutManager
    }
}
