/*
 * Lists one page's search records, or a single empty-state row with the page's noItemsMessage when
 * there are no records. View types are ViewType ordinals, which onCreateViewHolder turns back into
 * enum values. Item holders bind a PageItem and show or hide its detail container from expanded.
 * Each holder also installs a click callback on the item that animates the container. Expanding an
 * item also calls itemExpandedListener, which the pager adapter forwards along with the page type.
 */
package uk.co.zalmeto.app.vertical.creditreport.recentsearches.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uk.co.zalmeto.app.binding.ViewCreditReportRecentSearchItemBinding
import uk.co.zalmeto.app.binding.ViewCreditReportRecentSearchesEmptyBinding
import uk.co.zalmeto.app.utils.viewutils.animation.ExpandAnimator
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.model.PageItem
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.model.PageItems

class SearchesAdapter(
        private val searches: PageItems,
        private val inflater: LayoutInflater,
        private val itemExpandedListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // For example, 5 records give 5 rows, and 0 records give exactly 1 row.
        return if (searches.records.isNotEmpty()) {
            searches.records.size
        } else {
            1 // We'll show the empty view
        }
    }

    override fun getItemViewType(position: Int) =
            if (searches.records.isNotEmpty()) {
                ViewType.ITEM.ordinal
            } else {
                ViewType.EMPTY.ordinal
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val itemViewModel = searches.records[position]
            // The row position is written back into the shared model before it is bound.
            itemViewModel.index = position
            holder.bind(itemViewModel)
        } else if (holder is EmptyViewHolder) {
            holder.bind(searches.noItemsMessage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This works because getItemViewType returns ordinals of this same enum.
        return when (ViewType.values()[viewType]) {
            ViewType.ITEM -> {
                val creditReportSearchBinding = ViewCreditReportRecentSearchItemBinding.inflate(inflater, parent, false)
                ItemViewHolder(creditReportSearchBinding, itemExpandedListener)
            }
            ViewType.EMPTY -> {
                val binding = ViewCreditReportRecentSearchesEmptyBinding.inflate(inflater, parent, false)
                EmptyViewHolder(binding)
            }
        }
    }

    /**
     * The ordinals of these values are used as RecyclerView view type ids.
     */
    enum class ViewType {
        ITEM,
        EMPTY
    }

    private class ItemViewHolder(private val binding: ViewCreditReportRecentSearchItemBinding, private val itemExpandedListener: () -> Unit) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemViewModel: PageItem) {
            binding.setSearchItem(itemViewModel)

            binding.container.visibility =
                            if (itemViewModel.expanded.get() == true) View.VISIBLE
                            else                                      View.GONE

            // Replace any old click listener with one bound to this holder
            itemViewModel.expandButtonClickListener = {
                val expandAnimator = ExpandAnimator(binding.container)
                expandAnimator.setSpeedFactor(1)

                val expanded = itemViewModel.expanded.get()
                if (expanded == true) {
                    // Only expanding notifies the listener, and it does so before the show
                    // animation starts. A null state does nothing.
                    itemExpandedListener()
                    expandAnimator.show()
                } else if (expanded == false) {
                    expandAnimator.collapse()
                }
            }
        }

    }

    /**
     * Shows the single row that appears when a page has no records.
     */
    private class EmptyViewHolder(private val binding: ViewCreditReportRecentSearchesEmptyBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(noMessageString: String) {
            binding.setEmptyMessage(noMessageString)
        }

    }
}
