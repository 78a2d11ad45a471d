/*
 * Feeds a RecyclerView from a list of (layout resource, item) pairs. The first value of each pair
 * is the view type and is inflated as a data-binding layout. The second value is bound into that
 * layout as a variable. setItems only swaps the list, so callers must send the matching notify
 * call themselves.
 */
package uk.co.zalmeto.app.itemlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ItemListAdapter(private val inflater: LayoutInflater) : RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>() {

    init {
        // Stable ids come from each item's itemId, so items in one list need distinct ids.
        setHasStableIds(true)
    }

    private var items: List<Pair<Int, ListItem>> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        )
    }

    class ItemViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(vm: ListItem) {
            // 97: data-binding variable id of the bound view model
            this.binding.setVariable(97, vm)
            this.binding.executePendingBindings()
        }
    }

    fun setItems(items: List<Pair<Int, ListItem>>) {
        this.items = items
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemId(position: Int): Long {
        return this.items[position].second.itemId
    }

    override fun getItemViewType(position: Int): Int {
        return this.items[position].first
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(this.items[position].second)
    }
}
