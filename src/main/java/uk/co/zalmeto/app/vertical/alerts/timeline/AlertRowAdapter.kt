/*
 * Shows a mixed list of alert rows and header banners in a RecyclerView, choosing a layout for
 * each position from the item's runtime type. getItemViewType maps each item to an enum ordinal,
 * onCreateViewHolder turns that ordinal back into an item or header holder, and onBindViewHolder
 * casts the item to match the holder. setItems replaces the whole list without notifying the view,
 * so callers must call a notify method afterwards.
 */
package uk.co.zalmeto.app.vertical.alerts.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uk.co.zalmeto.app.binding.ViewAlertRowBinding
import uk.co.zalmeto.app.binding.ViewAlertRowHeaderBinding
import uk.co.zalmeto.app.ui.summary.items.BannerItemData
import uk.co.zalmeto.app.ui.summary.items.EventItemData
import uk.co.zalmeto.app.ui.summary.items.ListItem

class AlertRowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * The ordinals of these constants are the view type ints: ITEM is 0 and HEADER is 1. Both
   * directions of the mapping use ordinal, so they stay in step.
   */
  private enum class ViewType {
    ITEM,
    HEADER
  }

  /**
   * Starts empty, so the item count is zero until setItems is called.
   */
  private var items = listOf<ListItem>()

  override fun getItemCount() = items.size

  /**
   * Any item that is not an EventItemData is treated as a header, so headers must be
   * BannerItemData or binding will throw a ClassCastException.
   */
  override fun getItemViewType(position: Int) = if (items[position] is EventItemData) ViewType.ITEM.ordinal else ViewType.HEADER.ordinal

  /**
   * The when has no else branch, but onCreateViewHolder only ever creates these two holder
   * classes.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = items[position].let { item ->
    when (holder) {
      is ItemViewHolder -> holder.bind(item as EventItemData)
      is HeaderViewHolder -> holder.bind(item as BannerItemData)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
    val inflater = LayoutInflater.from(parent.context)

    // Any view type other than ITEM's ordinal gets a header holder.
    return if (viewType == ViewType.ITEM.ordinal) {
      ItemViewHolder.Factory.create(inflater, parent)
    } else {
      HeaderViewHolder.Factory.create(inflater, parent)
    }
  }

  fun setItems(items: List<ListItem>) {
    this.items = items
  }

  private class ItemViewHolder(private val binding: ViewAlertRowBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: EventItemData) {
      binding.setAlert(item)
    }

    companion object Factory {
      fun create(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        // Not attached to the parent, because RecyclerView adds the row view itself when it lays
        // out the holder.
        val binding = ViewAlertRowBinding.inflate(inflater, parent, false)

        return ItemViewHolder(binding)
      }
    }
  }

  private class HeaderViewHolder(private val binding: ViewAlertRowHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: BannerItemData) {
      binding.setAlertRow(item)
    }

    companion object Factory {
      fun create(inflater: LayoutInflater, parent: ViewGroup): HeaderViewHolder {
        val binding = ViewAlertRowHeaderBinding.inflate(inflater, parent, false)

        return HeaderViewHolder(binding)
      }
    }
  }
}
