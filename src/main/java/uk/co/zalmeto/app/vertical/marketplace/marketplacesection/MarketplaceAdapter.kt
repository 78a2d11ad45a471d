/*
 * Shows a list of MarketplaceSectionItem in a RecyclerView using three row layouts.
 * getItemViewType turns each item's subtype into a RowType ordinal. onCreateViewHolder turns that
 * ordinal back into the matching holder. onBindViewHolder casts the item at that position to the
 * holder's subtype. The list is empty until setRows replaces it and asks for every row to be
 * redrawn.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplacesection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uk.co.zalmeto.app.binding.RowMarketplaceEligibilityBinding
import uk.co.zalmeto.app.binding.MarketplaceHeadingRowBinding
import uk.co.zalmeto.app.binding.MarketplaceRowBinding

class MarketplaceAdapter
  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  // The view-type ints are these ordinals: HEADING 0, ELIGIBILITY 1, VERTICAL 2.
  private enum class RowType {
    HEADING, ELIGIBILITY, VERTICAL;

    companion object {
      // Unknown ordinals fall back to HEADING
      fun fromOrdinal(ordinal: Int): RowType {
        // Linear scan over the three values. For example, ordinal 2 returns VERTICAL and ordinal 7
        // falls through to HEADING.
        values().forEach {
          if (it.ordinal == ordinal) {
            return it
          }
        }
        return HEADING
      }
    }
  }

  // Starts empty, so getItemCount is 0 until setRows is called.
  private var items: List<MarketplaceSectionItem> = emptyList()

  override fun getItemCount(): Int = items.size

  override fun getItemViewType(position: Int): Int {

    // The position must be in 0 until items.size, or the list lookup throws.
    val item = items[position]

    // Exhaustive because MarketplaceSectionItem is matched per subtype; a new subtype needs a RowType
    // here too.
    return when (item) {
      is MarketplaceSectionItem.Heading -> RowType.HEADING.ordinal
      is MarketplaceSectionItem.Eligibility -> RowType.ELIGIBILITY.ordinal
      is MarketplaceSectionItem.Vertical -> RowType.VERTICAL.ordinal
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    val item = items[position]

    // The casts hold because the holder was created from this same item's view type. That stays
    // true only while items and the RecyclerView agree, which setRows keeps by notifying. A holder
    // of any other type is left unbound.
    when (holder) {
      is HeadingViewHolder -> holder.bind(item as MarketplaceSectionItem.Heading)
      is EligibilityViewHolder -> holder.bind(item as MarketplaceSectionItem.Eligibility)
      is VerticalViewHolder -> holder.bind(item as MarketplaceSectionItem.Vertical)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

    val inflater = LayoutInflater.from(parent.context)

    // The when covers every RowType, so each view type yields a holder.
    return when (RowType.fromOrdinal(viewType)) {
      RowType.HEADING -> HeadingViewHolder.create(inflater, parent)
      RowType.ELIGIBILITY -> EligibilityViewHolder.create(inflater, parent)
      RowType.VERTICAL -> VerticalViewHolder.create(inflater, parent)
    }
  }

  fun setRows(rows: List<MarketplaceSectionItem>) {
    // Stores the caller's list reference as given, not a copy.
    items = rows
    // Rebinds every row with no item-level diff.
    notifyDataSetChanged()
  }

  class VerticalViewHolder(private val binding: MarketplaceRowBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MarketplaceSectionItem.Vertical) {
      // Passes the item to the row layout's data-binding variable.
      binding.setItem(item)
    }

    companion object {

      fun create(inflater: LayoutInflater, parent: ViewGroup): VerticalViewHolder {

        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = MarketplaceRowBinding.inflate(inflater, parent, false)

        return VerticalViewHolder(binding)
      }
    }

  }

  class HeadingViewHolder(private val binding: MarketplaceHeadingRowBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MarketplaceSectionItem.Heading) {
      // The heading item goes into the binding variable named presenter.
      binding.setPresenter(item)
    }

    companion object {

      fun create(inflater: LayoutInflater, parent: ViewGroup): HeadingViewHolder {

        val binding = MarketplaceHeadingRowBinding.inflate(inflater, parent, false)

        return HeadingViewHolder(binding)
      }
    }

  }

  class EligibilityViewHolder(private val binding: RowMarketplaceEligibilityBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MarketplaceSectionItem.Eligibility) {
      // Passes the eligibility item to the row layout's data-binding variable.
      binding.setEligibility(item)
    }

    companion object {

      fun create(inflater: LayoutInflater, parent: ViewGroup): EligibilityViewHolder {

        // Inflated unattached, like the other holders, so the RecyclerView attaches it.
        val binding = RowMarketplaceEligibilityBinding.inflate(inflater, parent, false)

        return EligibilityViewHolder(binding)
      }
    }

  }

}
