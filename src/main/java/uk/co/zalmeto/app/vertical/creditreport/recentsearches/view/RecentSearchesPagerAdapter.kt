/*
 * Builds one RecyclerView per ViewPager page, each listing the searches of one PageViewModel
 * through a SearchesAdapter. Assigning searchGroups notifies the pager. Because getItemPosition
 * always returns POSITION_NONE, every page is then destroyed and built again. The first page gets
 * a fall-up layout animation only the first time this adapter builds it. Expansions inside a page
 * reach itemExpandedListener together with that page's PageType.
 */
package uk.co.zalmeto.app.vertical.creditreport.recentsearches.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.model.PageType
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.model.PageViewModel

class RecentSearchesPagerAdapter(
        private val context: Context,
        val itemExpandedListener: (PageType) -> Unit
) : PagerAdapter() {

    /**
     * This is cleared after the first page 0 is built, so rebuilds of that page do not animate
     * again.
     */
    private var animateFirstPage: Boolean = true
    /**
     * The top padding is half the tab bar height. Because clipToPadding is false, list content can
     * scroll into the padded area.
     */
    private val paddingTop = context.resources.getDimensionPixelSize(R.dimen.crrs_tab_bar_height_half)
    private val paddingBottom = context.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)

    var searchGroups = listOf<PageViewModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        (view as View).apply {
            container.removeView(this)
        }
    }

    override fun getCount() = searchGroups.size

    /**
     * POSITION_NONE makes the ViewPager drop every existing page on notifyDataSetChanged, so new
     * lists replace the old ones.
     */
    override fun getItemPosition(`object`: Any) = PagerAdapter.POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val viewId = getPageViewId(position)

        val view = RecyclerView(container.context)
        view.id = viewId

        val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
        view.layoutParams = layoutParams

        // This padding applies to every page, whatever its position.
        view.setPadding(0, paddingTop, 0, paddingBottom)
        view.clipToPadding = false

        if (position == 0 && animateFirstPage) {
            val animation = AnimationUtils.loadLayoutAnimation(view.context, R.anim.layout_animation_fall_up)
            view.layoutAnimation = animation
            animateFirstPage = false
        }

        // The page is attached to the container before its layout manager and adapter are set.
        container.addView(view)
        view.layoutManager = LinearLayoutManager(container.context)
        // The lambda reads searchGroups at click time, not at build time, so it uses whatever list
        // is current then.
        view.adapter = SearchesAdapter(searchGroups[position].searches, LayoutInflater.from(container.context)) {
            itemExpandedListener(searchGroups[position].pageType)
        }

        return view
    }

    /**
     * instantiateItem returns the page view itself as its key, so equality with the view is the
     * whole check.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    @IdRes
    private fun getPageViewId(position: Int) =
        when (position) {
            0 ->    R.id.recentSearchesRecyclerView0to3
            1 ->    R.id.recentSearchesRecyclerView3to6
            else -> R.id.recentSearchesRecyclerViewOlder
        }
}
