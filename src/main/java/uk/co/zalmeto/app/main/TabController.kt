/*
 * This is the contract MainPresenter uses to drive the tab UI: observable tab state and toolbar
 * text for binding, plus navigation to a fragment by id.
 */
package uk.co.zalmeto.app.main

import androidx.annotation.IdRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.navigation.NavDirections
import uk.co.zalmeto.app.main.TabNavigator.NavigationSource

interface TabController {
    val tabs: ObservableField<Tabs>
    val tabsHeaderVisible: ObservableBoolean
    val toolbarTitle: ObservableField<String>
    val toolbarSubtitle: ObservableField<String>

    fun navigateToDeeplink(@IdRes fragmentId: Int, data: String?, source: NavigationSource): Boolean
    fun setTabsHidden(hidden: Boolean)
    /**
     * MainPresenter treats a false result as the fragment not being reached and then falls back to
     * another destination.
     */
    fun navigateToDestination(@IdRes fragmentId: Int, destination: NavDirections, source: NavigationSource): Boolean
    fun setTabsEnabled(enabled: Boolean)
}
