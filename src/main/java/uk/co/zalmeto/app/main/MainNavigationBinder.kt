package uk.co.zalmeto.app.main

import android.os.Handler
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.intellectsoft.experian.R

/**
 * Wires a ViewPager, its bottom navigation and a Tabs model so selection stays in sync in both
 * directions.
 */
object MainNavigationBinder {

    @JvmStatic
    fun bindNavigation(viewPager: ViewPager, bottomNavigationView: BottomNavigationView, tabs: Tabs?) {
        // Null tabs leaves both views untouched, with no adapter and no menu items.
        if (tabs == null) {
            return
        }

        // Make it so that swiping doesn't destroy our pages while still caching a maximum of tabItems.size pages
        viewPager.offscreenPageLimit = tabs.tabItems.size
        //Create the adapter
        val fragmentManager = (viewPager.context as MainActivity).supportFragmentManager
        val pagerAdapter = MainTabsAdapter(fragmentManager, viewPager, tabs)

        // Returns true only when the adapter consumed the back press; a returned tab index also
        // moves the selection and bottom nav to that tab.
        tabs.uiBackPressHandler = setBackPressHandler@{
            val backPressData = pagerAdapter.handleBackPress()
            if (backPressData.second != null) {
                // Update the tab item selection as well
                val index = backPressData.second!!
                tabs.selectedTabIndex.select(
                    index = TabIndex(index),
                    source = TabNavigator.NavigationSource.User,
                    skipObserver = true
                )
                bottomNavigationView.selectedItemId = index
            }
            if (backPressData.first) {
                // Event was handled
                return@setBackPressHandler true
            } else {
                return@setBackPressHandler false
            }
        }

        //Set the adapter
        viewPager.adapter = pagerAdapter

        // Setup swipe handling
        val handler = Handler()
        // The selection update is posted rather than run inline, so it happens after the pager
        // finishes its page change callback.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                handler.post {
                    tabs.selectedTabIndex.select(
                        index = TabIndex(position),
                        source = TabNavigator.NavigationSource.User,
                        skipObserver = true
                    )
                }
            }
        })

        // Wire up the bottom nav click logic. Ensure if we have a Text instead of a ResourceId we use it.
        bottomNavigationView.menu.apply {
            // Always clear all items
            clear()

            // Register for updates on selection
            tabs.selectedTabIndex.setObserver { tabIndex, destination, deeplink, source ->
                bottomNavigationView.selectedItemId = tabIndex.index

                // Plain tab changes are left to the click and swipe paths; only a destination or
                // deeplink forces the adapter to navigate here.
                if (destination != null || deeplink != null) {
                    // We only select the tab here WITHOUT resetting to start
                    (viewPager.adapter as? MainTabsAdapter)?.selectTab(
                        tabIndex.index,
                        source,
                        destination,
                        deeplink,
                        preventReselection = true
                    )
                }
            }

            // Create the items
            tabs.tabItems.forEachIndexed { index, tab ->
                when (val title = tab.title) {
                    is TabTitle.ResourceTitle -> add(Menu.NONE, index, index, title.textRes)
                    is TabTitle.TextTitle -> add(Menu.NONE, index, index, title.title)
                }.apply {
                    // Menu item ids equal their tab index, so itemId can be turned straight back
                    // into a TabIndex and used as selectedItemId.
                    setIcon(tab.icon)
                    // Keeps the current navigation source instead of marking the change as User.
                    setOnMenuItemClickListener { sender ->
                        val source = tabs.selectedTabIndex.source
                        tabs.selectedTabIndex.select(
                            TabIndex(sender.itemId),
                            source,
                            skipObserver = true
                        )

                        // Call the original click handler
                        tabs.tabChangedListener(tab)

                        // If we did not just perform an atomic select of Tab + Destination, then reset the tabs
                        // state to start
                        pagerAdapter.selectTab(
                            tabIndex = sender.itemId,
                            source = source
                        )

                        // Make sure we update the selected state of this item
                        sender.isChecked = true
                        // Stop processing click events on this button
                        true
                    }
                }
            }

            // Select the currently selected tab
            val selectedData = tabs.selectedTabIndex.selectedIndex
            // Restores the current selection, including any pending destination or deeplink, after
            // the items exist so selectedItemId matches a real item.
            pagerAdapter.selectTab(
                tabIndex = selectedData.index,
                source = TabNavigator.NavigationSource.Program,
                destination = selectedData.destinationInTab,
                deeplink = selectedData.deeplinkInTab,
                preventReselection = true
            )
            bottomNavigationView.selectedItemId = selectedData.index

            // Remove the padding of the large labels in the bottom navigation view
            val menuView = bottomNavigationView.getChildAt(0) as? ViewGroup
            // The first child is treated as the menu view; if it is not a ViewGroup the padding
            // step is skipped.
            if (menuView != null) {
                for (i in 0 until menuView.childCount) {
                    val child = menuView.getChildAt(i)
                    // find the labels
                    val labelGroup = child.findViewById<View>(R.id.largeLabel)
                    // Items without a largeLabel view are ignored.
                    labelGroup?.setPadding(0, 0, 0, 0)
                }
            }
        }

    }

}
