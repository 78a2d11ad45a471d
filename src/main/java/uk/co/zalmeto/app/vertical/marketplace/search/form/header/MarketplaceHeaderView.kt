/*
 * Draws a pill-shaped, horizontally scrolling strip of header tabs. The constructor builds a
 * HorizontalScrollView that fills this layout and holds a horizontal LinearLayout. Assigning
 * headerItems inflates one bound item view per entry into that row, sized from the last known
 * width. onSizeChanged records the width, rebuilds the clip path used by dispatchDraw and
 * schedules a fresh layout, so tabs set before the first measure are resized once the real width
 * is known.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.header

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import uk.co.zalmeto.app.binding.MarketplaceHeaderItemBinding

class MarketplaceHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var innerScrollingLayout: LinearLayout
    private lateinit var scrollView: HorizontalScrollView
    /**
     * Every assignment clears and re-inflates all tab views, while state changes for an existing
     * tab go through updateItemState.
     */
    var headerItems: List<HeaderItem> = listOf()
        set(value) {
            field = value
            layoutItems()
        }
    private var clipPath: Path? = null
    /**
     * Null until the first onSizeChanged, so layoutItems falls back to 100 pixels.
     */
    private var lastWidth: Int? = null

    private fun clearInnerLayout() {
        innerScrollingLayout.removeAllViews()
    }

    init {
        setupScrollView()
    }

    private fun setupScrollView() {
        val generatedId = View.generateViewId()
        scrollView = HorizontalScrollView(context)
        scrollView.id = generatedId
        scrollView.setBackgroundColor(Color.TRANSPARENT)
        scrollView.overScrollMode = View.OVER_SCROLL_NEVER
        scrollView.isVerticalScrollBarEnabled = false
        scrollView.isHorizontalScrollBarEnabled = false
        this.addView(scrollView)

        scrollView.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )

        // Pins the scroll view to all four parent edges; clone copies the existing constraints
        // first so that applyTo keeps them.
        ConstraintSet().let {
            it.clone(this)
            listOf(
                ConstraintSet.TOP,
                ConstraintSet.BOTTOM,
                ConstraintSet.START,
                ConstraintSet.END
            ).forEach { side ->
                it.connect(generatedId, side, ConstraintSet.PARENT_ID, side)
            }
            it.applyTo(this)
        }

        innerScrollingLayout = LinearLayout(context)
        innerScrollingLayout.setBackgroundColor(Color.TRANSPARENT)
        innerScrollingLayout.orientation = LinearLayout.HORIZONTAL
        scrollView.addView(innerScrollingLayout)

        // WRAP_CONTENT width lets the row grow past this view so that the scroll view can scroll
        // it.
        innerScrollingLayout.layoutParams =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
    }

    private fun layoutItems() {
        val width = lastWidth ?: 100
        val itemMargin = 3 // item's end margin

        clearInnerLayout()

        val lastIndex = headerItems.size - 1
        val bindingList = mutableListOf<MarketplaceHeaderItemBinding>()

        // With fewer than four items, the items share the width exactly. For width 300 and three
        // items, itemWidth is (300 - 9) / 3 = 97, but only two 3-pixel margins are placed, so the
        // last item gets 300 - 291 - 6 = 3 extra and the row sums to 97+3+97+3+100 = 300. With
        // four or more items, each is width / 3.1 (96 for 300), so just over three fit and the
        // rest scroll.
        val (itemWidth, lastItemAdditionalWidth) = headerItems.size.let {
            if (it < 4) {
                val itemWidth =
                    ((width - (it.toFloat() * itemMargin)) / it.toFloat()).toInt()
                val lastItemAdditionalWidth =
                    width - itemWidth * it - itemMargin * (it - 1)

                Pair(itemWidth, lastItemAdditionalWidth)
            } else {
                val itemWidth =
                    (width / 3.1F).toInt()
                Pair(itemWidth, 0)
            }
        }

        headerItems.forEachIndexed { index, headerItem ->
            val binding =
                MarketplaceHeaderItemBinding.inflate(LayoutInflater.from(this.context))
                    .apply {
                        setHeaderItem(headerItem)
                    }

            bindingList.add(binding)

            val root = binding.root
            root.id = View.generateViewId()
            innerScrollingLayout.addView(root)

            // The last item has no end margin and takes the leftover width.
            val isLast = index == lastIndex
            val rightMargin = if (isLast) 0 else itemMargin
            val totalItemWidth = if (isLast) {
                itemWidth + lastItemAdditionalWidth
            } else {
                itemWidth
            }
            val layoutParams = LinearLayout.LayoutParams(totalItemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.marginEnd = rightMargin
            root.layoutParams = layoutParams
        }
    }

    /**
     * Clips children to the rounded outline built in onSizeChanged; before the first size change
     * nothing is clipped.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val path = clipPath
        if (path != null && canvas != null) {
            canvas.clipPath(path)
        }

        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // A corner radius of half the height makes both ends fully round.
        val halfHeight = h / 2F
        val path = Path()
        path.addRoundRect(
            RectF(0F, 0F, w.toFloat(), h.toFloat()),
            halfHeight,
            halfHeight,
            Path.Direction.CW
        )
        clipPath = path
        lastWidth = w

        // Rebuilds the items with the new width after a 50 ms delay rather than inside this
        // size-change callback.
        Handler().postDelayed(
            {
                this.layoutItems()
            },
            50
        )
    }

    /**
     * Updates the state of the item at the given index, if there is one.
     */
    fun updateItemState(state: HeaderState, atIndex: Int) {
        // Sets the ObservableField the item view was bound with, so the row is not re-inflated; a
        // null state field is skipped too.
        headerItems.getOrNull(atIndex)?.state?.set(state)
    }
}
