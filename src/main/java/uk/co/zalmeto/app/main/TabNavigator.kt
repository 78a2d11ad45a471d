/*
 * Holds the selected tab and which source selected it, and pushes each selection to a single
 * observer unless the caller skips that.
 */
package uk.co.zalmeto.app.main

import androidx.navigation.NavDirections

class TabNavigator {

    private data class SelectedData(val index: TabIndex, val source: NavigationSource)

    private var selectedData = SelectedData(TabIndex(0), NavigationSource.Program)
    /**
     * Only one observer is kept; setObserver replaces any earlier one, and selections made before
     * it is set reach no one.
     */
    private var observer: ((TabIndex, NavDirections?, String?, NavigationSource) -> Unit)? = null

    fun select(index: TabIndex, source: NavigationSource, skipObserver: Boolean = false) {
        selectedData = SelectedData(index, source)
        if (!skipObserver) {
            // The tab's inner directions and deeplink are passed separately along with the index.
            observer?.invoke(index, index.destinationInTab, index.deeplinkInTab, source)
        }
    }

    val selectedIndex get() = selectedData.index

    val source get() = selectedData.source

    fun setObserver(observer: (TabIndex, NavDirections?, String?, NavigationSource) -> Unit) {
        this.observer = observer
    }

    enum class NavigationSource {
        User,
        Program
    }
}
