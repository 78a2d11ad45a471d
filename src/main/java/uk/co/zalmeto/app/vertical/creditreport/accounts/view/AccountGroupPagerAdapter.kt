/*
 * Shows each account section as one page of a pager, where the page is a vertical list driven by
 * an AccountsAdapter built from that section's groups, disclaimer text and view-online flag.
 * Assigning groups calls notifyDataSetChanged, and because getItemPosition returns POSITION_NONE,
 * every page is then destroyed and rebuilt with the new data. The two click handlers are passed
 * unchanged into every page's list adapter. The fall-up layout animation is attached only to the
 * first page built at position 0.
 */
package uk.co.zalmeto.app.vertical.creditreport.accounts.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.vertical.creditreport.accountsummary.Account as AccountSection

class AccountGroupPagerAdapter(private val context: Context,
                               private val viewReportOnlineClickHandler: () -> Unit,
                               private val downloadReportClickHandler: () -> Unit): PagerAdapter() {

    /**
     * Cleared as soon as page 0 is first built, so the animation plays once per adapter even if
     * that page is rebuilt later.
     */
    private var firstLoad = true
    private val tabBarHalfHeight = context.resources.getDimensionPixelSize(R.dimen.cra_tab_bar_height_half)
    private val verticalMargin = context.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)

    var groups: List<AccountSection> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * POSITION_NONE makes the pager drop and recreate every page after notifyDataSetChanged;
     * without it, existing pages would keep adapters holding the old groups.
     */
    override fun getItemPosition(`object`: Any) = PagerAdapter.POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val recyclerView = RecyclerView(container.context).apply {
            id = viewIdForTab(position)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Top padding of half the tab bar height, with clipToPadding off, keeps the first row
            // clear of the tab bar while rows still scroll through the padded area.
            setPadding(0, tabBarHalfHeight, 0, verticalMargin)
            clipToPadding = false
            if (position == 0 && firstLoad) {
              layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_up)
                firstLoad = false
            }
        }

        container.addView(recyclerView)

        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(container.context)
        // Indexing is within range because the pager only asks for positions below getCount, which
        // is groups.size.
        val group = groups[position]
        recyclerView.adapter = AccountsAdapter(LayoutInflater.from(container.context),
                group.groups,
                group.disclaimerText,
                group.shouldShowViewOnline,
                viewReportOnlineClickHandler,
                downloadReportClickHandler)

        return recyclerView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * instantiateItem returns the RecyclerView itself as the page key, so the key and the view are
     * the same object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount(): Int = groups.size

    override fun getPageTitle(position: Int): CharSequence? {
        val group = groups[position]
        return group.typeLabel
    }

    private fun viewIdForTab(tabIdx: Int): Int {
        // Only tabs 0 and 1 get their own IDs; every later tab shares the defaulted ID, so tabs 2
        // and 3 would both get reportAccountsRecyclerViewDefaulted.
        return when(tabIdx) {
            0 -> R.id.reportAccountsRecyclerViewActive
            1 -> R.id.reportAccountsRecyclerViewSettled
            else -> R.id.reportAccountsRecyclerViewDefaulted
        }
    }
}
