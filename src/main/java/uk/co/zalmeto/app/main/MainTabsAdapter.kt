/*
 * Pages one NavHostFragment per tab inside a ViewPager, each built on the same app nav graph with
 * that tab's id and start arguments. Fragments are recorded by position while the pager keeps them
 * alive, so selectTab and handleBackPress can reach the current tab's NavController. selectTab
 * switches the page, pops the tab to its root and then navigates to an optional destination or
 * deep link. Reselecting the current tab pops it to its root. handleBackPress pops within the tab
 * and otherwise falls back to tab 0.
 */
package uk.co.zalmeto.app.main

import android.net.Uri
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.utils.base.Reloadable
import uk.co.zalmeto.app.views.MainAppGraphStartFragment

class MainTabsAdapter(manager: FragmentManager,
                      private val viewPager: ViewPager,
                      private val tabs: Tabs) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Holds only fragments between instantiateItem and destroyItem, so a lookup for a released
     * page returns null and the callers do nothing.
     */
    private val fragmentsByPosition: SparseArray<Fragment> = SparseArray(tabs.tabItems.size)

    private fun createTabFragment(tabItem: TabItem): NavHostFragment {
        //Tabs are on a nav fragment holder, create that fragment holder and pass down starting tab destination
        return NavHostFragment.create(
                R.navigation.app_nav_graph,
                MainAppGraphStartFragment.createArguments(tabItem.id, tabItem.startArgs)
        )
    }

    /**
     * Position indexes tabItems directly, so it must lie in 0 until getCount().
     */
    override fun getItem(position: Int): Fragment {
        val tabItem = tabs.tabItems[position]
        return createTabFragment(tabItem)
    }

    override fun getCount(): Int {
        return tabs.tabItems.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass may reattach a fragment that already exists instead of calling getItem,
        // so recording it here covers both paths.
        val instance = super.instantiateItem(container, position) as Fragment
        fragmentsByPosition.put(position, instance)
        return instance
    }

    override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
        fragmentsByPosition.remove(position)
        super.destroyItem(container, position, o)
    }

    fun selectTab(tabIndex: Int,
                  source: TabNavigator.NavigationSource = TabNavigator.NavigationSource.User,
                  destination: NavDirections? = null,
                  deeplink: String? = null,
                  preventReselection: Boolean = false) {
        // With preventReselection, the branch runs even for the current tab. For example, with
        // currentItem 1, tabIndex 1 and a destination, the tab pops to its root and navigates.
        // Otherwise a repeat selection only pops to the root, and Program sources skip that.
        if (tabIndex != viewPager.currentItem || preventReselection) {
            //Switch tabs
            viewPager.currentItem = tabIndex
            if (destination != null)
                // Runs only if a fragment is already recorded for the new current position, after
                // that tab has been popped to its root.
                withCurrentController { navController -> navController.navigate(destination) }
            else if (deeplink != null) {

                try {
                    val uri = Uri.parse(deeplink)
                    // The pop to the root happens before the navigate call, so a deep link that
                    // fails still leaves the tab at its root.
                    withCurrentController { navController ->
                        try {
                            navController.navigate(uri)
                        } catch (err: Throwable) {
                            // Deep links that cannot be handled are ignored
                        }
                    }
                } catch (err: Throwable) {
                    // Deep links that cannot be parsed are ignored
                }
            }
        } else if (source != TabNavigator.NavigationSource.Program) {
            //Reselecting current tab goes to root of that tab
            withCurrentController(null)
        }
    }

    /**
     * Pops to the entry whose id is the tab's id, keeping that entry, and then runs the block. A
     * null block gives a plain return to the tab root. A missing fragment or tab item skips
     * everything.
     */
    private fun withCurrentController(block: ((NavController) -> Unit)?) {
        (fragmentsByPosition[viewPager.currentItem]?.let { it.findNavController() })?.let {
            tabs.tabItems.getOrNull(viewPager.currentItem)?.let { tab ->
                it.popBackStack(tab.id, false)
                block?.invoke(it)
            }
        }
    }

    /**
     * Handles a back press within the current tab, or switches back to the first tab.
     *
     * @return first is true if handled, false for tab to handle it as navigating to root;
     * second is the tab index switched to, if any
     */
    fun handleBackPress(): Pair<Boolean, Int?> {
        // Returns false and null when no fragment or tab item exists for the current position.
        val currentFrag = fragmentsByPosition[viewPager.currentItem]

        if (currentFrag != null) {
            val item = tabs.tabItems.getOrNull(viewPager.currentItem)
            if (item != null) return currentFrag.tryPopBackStack(item)
        }
        return false to null
    }

    /**
     * The checks run in order. A child that is not ready swallows the press, then the tab pops if
     * it is visible and not at its root, then any tab other than 0 switches to tab 0. For example,
     * tab 2 at its root returns true and 0, while tab 0 at its root returns false and null.
     */
    private fun Fragment.tryPopBackStack(item: TabItem): Pair<Boolean, Int?> {
        val navController = findNavController()

        // A null current destination counts as not at the root.
        val atRoot = navController.currentDestination?.id == item.id
        val childFragment = this.childFragmentManager.fragments.firstOrNull()
        if (childFragment is Reloadable && !childFragment.isReady())
            return true to null
        if (isVisible && !atRoot && navController.popBackStack()) {
            return true to null
        } else if (viewPager.currentItem != 0) {
            viewPager.currentItem = 0
            return true to 0
        }
        return false to null
    }
}
