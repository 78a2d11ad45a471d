/*
 * Draws one dot per page of a ViewPager's adapter inside this LinearLayout and marks the current
 * page through alpha and scale. Styling is read once from XML attributes at construction.
 * setUpWithViewPager stores the pager that updateIndicators and updateSelection later read, and
 * hooks adapter and page events to them. Adapter changes rebuild every dot, while a page selection
 * only restyles the existing children with an animation.
 */
package uk.co.zalmeto.app.auth.view

import android.content.Context
import android.database.DataSetObserver
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import net.intellectsoft.experian.R

class ViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var viewPager: ViewPager

    var indicatorDrawable: Drawable? = null
    var indicatorSpacing: Int = 0
    var activeScale: Float = 1.0f
    var inactiveScale: Float = 0.8f
    var activeAlpha: Float = 0.9f
    var inactiveAlpha: Float = 0.5f

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ViewPagerIndicator,
            0,
            0
        )

        try {
            indicatorDrawable = a.getDrawable(R.styleable.ViewPagerIndicator_indicatorDrawable)
            // The spacing falls back to a dimension resource when the attribute is absent.
            indicatorSpacing = a.getDimensionPixelSize(
                R.styleable.ViewPagerIndicator_indicatorSpacing,
                a.resources.getDimensionPixelSize(R.dimen.default_viewpager_indicator_spacing)
            )
            activeScale = a.getFloat(R.styleable.ViewPagerIndicator_indicatorActiveScale, 1f)
            inactiveScale = a.getFloat(R.styleable.ViewPagerIndicator_indicatorInactive_scale, 0.8f)
            activeAlpha = a.getFloat(R.styleable.ViewPagerIndicator_indicatorActiveAlpha, 0.9f)
            inactiveAlpha = a.getFloat(R.styleable.ViewPagerIndicator_indicatorInactiveAlpha, 0.5f)
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads above throws.
            a.recycle()
        }
    }

    fun setUpWithViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        // Only an adapter already set on the pager is observed; with none, the dots are built once
        // with a count of zero.
        viewPager.adapter?.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()

                updateIndicators()
            }

            override fun onInvalidated() {
                super.onInvalidated()

                updateIndicators()
            }
        })

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Scroll callbacks are ignored, so dots change only when a page becomes selected.
            override fun onPageSelected(position: Int) {
                updateSelection(position, true)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        // Builds the initial dots straight away instead of waiting for the first adapter change.
        updateIndicators()
    }

    private fun updateIndicators() {
        // Every call discards all children and rebuilds them from the adapter count.
        removeAllViews()

        val itemsCount = viewPager.adapter?.count ?: 0

        for (i in 0 until itemsCount) {
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER

                // The test excludes only the last dot, so with 4 pages dots 0 to 2 get trailing
                // spacing and dot 3 none; spacing goes right or below depending on orientation.
                if (i >= 0 && i <= itemsCount - 2) {
                    when(orientation) {
                        HORIZONTAL -> {
                            rightMargin = indicatorSpacing
                        }
                        VERTICAL -> {
                            bottomMargin = indicatorSpacing
                        }
                    }
                }
            }

            val indicatorView = ImageView(context).apply {
                layoutParams = params
                // With no drawable set, the ImageView still takes its slot but shows nothing.
                indicatorDrawable?.let {  drawable ->
                    setImageDrawable(drawable)
                }
            }

            addView(indicatorView, i)
        }

        invalidate()
        // Newly built dots are styled without animation so they snap straight to their state.
        updateSelection(viewPager.currentItem, false)
    }

    /**
     * A position outside the child range leaves every dot in the inactive style.
     */
    private fun updateSelection(position: Int, animate: Boolean) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)

            when {
                i == position && animate -> {
                    child.animate().apply {
                        alpha(activeAlpha)
                        scaleX(activeScale)
                        scaleY(activeScale)
                    }
                }
                i != position && animate -> {
                    child.animate().apply {
                        alpha(inactiveAlpha)
                        scaleX(inactiveScale)
                        scaleY(inactiveScale)
                    }
                }
                i == position && !animate -> {
                    child.alpha = activeAlpha
                    child.scaleX = activeScale
                    child.scaleY = activeScale
                }
                i != position && !animate -> {
                    child.alpha = inactiveAlpha
                    child.scaleX = inactiveScale
                    child.scaleY = inactiveScale
                }
            }

        }
    }

}
