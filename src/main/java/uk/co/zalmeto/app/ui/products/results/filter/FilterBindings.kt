/*
 * Binds a filter list to tabs and a sort list to a spinner, each driven by a
 * SelectableListViewModel. Each adapter removes the previous tabs or adapter and listeners, then
 * rebuilds the views from items and selectedIndex. Only after the initial selection is set does it
 * attach the listener that forwards user picks to onItemSelected.
 */
package uk.co.zalmeto.app.ui.products.results.filter

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.databinding.BindingAdapter

import com.google.android.material.tabs.TabLayout

import net.intellectsoft.experian.R

import uk.co.zalmeto.corvettesdk.productV2.model.shared.Filter
import uk.co.zalmeto.corvettesdk.productV2.model.shared.SortKey

@BindingAdapter("filterTabs")
fun TabLayout.bindFilterTabs(vm: SelectableListViewModel<Filter>) {
    removeAllTabs()
    clearOnTabSelectedListeners()

    when {
        // Five or more filters scroll horizontally; four or fewer share the width in fixed mode.
        vm.items.size > 4 -> {
            tabMode = TabLayout.MODE_SCROLLABLE
            isSmoothScrollingEnabled = true
        }
        else -> {
            tabMode = TabLayout.MODE_FIXED
        }
    }

    vm.items.forEachIndexed { index, filter ->
        val tab = newTab().apply {
            // Gives a two-line label: a filter named "Loans" with count 12 shows "Loans\n(12)".
            // The tag lets the listener recover the Filter.
            text = filter.displayName + "\n(" + filter.count + ")"
            tag = filter
        }

        addTab(tab)

        (getTabAt(index)?.view as? ViewGroup)?.apply {
            val isEnabled = filter.count > 0
            alpha = if (isEnabled) 1f else 0.5f
            this.isEnabled = isEnabled
            isClickable = isEnabled
        }

        if (index == vm.selectedIndex) {
            tab.select()
        }
    }

    // Selects the chosen tab again only when its filter's count is positive; an out-of-range index
    // yields a null filter, treated as count 0.
    getTabAt(vm.selectedIndex)?.apply {
        val filter = vm.items.getOrNull(vm.selectedIndex)
        if ((filter?.count ?: 0) > 0) {
            select()
        }
    }

    // Added after all tabs are built, so the synchronous select() calls above reach no listener
    // from this adapter.
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            (tab.tag as? Filter)?.let(vm.onItemSelected)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    })

    // Runs once after the next layout pass, removing itself first, so the indicator scrolls to the
    // selected tab once tab sizes are known.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            setScrollPosition(vm.selectedIndex, 0f, false)
        }
    })
}

@BindingAdapter("sortSpinner")
fun Spinner.bindSortSpinner(vm: SelectableListViewModel<SortKey>) {
    // Detaches the previous listener and adapter before rebuilding, so the old listener is not
    // tied to the new list.
    onItemSelectedListener = null
    adapter = null

    val adapter = ArrayAdapter(
            context,
            R.layout.loans_results_sort_item,
            vm.items.map(SortKey::displayName)
    ).apply {
        setDropDownViewResource(R.layout.loans_results_sort_drop_down_item)
    }

    setAdapter(adapter)
    setSelection(vm.selectedIndex, false)
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(view: AdapterView<*>?, selectedView: View?, index: Int, id: Long) {
            // getOrNull ignores an index outside items.
            vm.items.getOrNull(index)?.let(vm.onItemSelected)
        }

        override fun onNothingSelected(view: AdapterView<*>?) = Unit
    }
}
