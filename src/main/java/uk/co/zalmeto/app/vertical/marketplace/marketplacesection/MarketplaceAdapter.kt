package uk.co.zalmeto.app.vertical.marketplace.marketplacesection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uk.co.zalmeto.app.binding.RowMarketplaceEligibilityBinding
import uk.co.zalmeto.app.binding.MarketplaceSectionItemBinding
import uk.co.zalmeto.app.binding.MarketplaceSectionBinding

class MarketplaceAdapter
  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  // View types are enum ordinals, so reordering the constants changes the ints used for view
  // recycling.
  private enum class RowType {
    HEADING, ELIGIBILITY, VERTICAL;

    companion object {
      // Unknown ordinals fall back to HEADING
      fun fromOrdinal(ordinal: Int): RowType {
        values().forEach {
          if (it.ordinal == ordinal) {
            return it
          }
        }
        return HEADING
      }
    }
  }

  private var items: List<MarketplaceViewRow> = emptyList()

  override fun getItemCount(): Int = items.size

  override fun getItemViewType(position: Int): Int {

    val item = items[position]

    // Exhaustive because MarketplaceViewRow is matched per subtype; a new subtype needs a RowType
    // here too.
    return when (item) {
      is MarketplaceViewRow.Heading -> RowType.HEADING.ordinal
      is MarketplaceViewRow.Eligibility -> RowType.ELIGIBILITY.ordinal
      is MarketplaceViewRow.Vertical -> RowType.VERTICAL.ordinal
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    val item = items[position]

    // The casts rely on getItemViewType and onCreateViewHolder pairing each row with its holder
    // type; a mismatch throws ClassCastException.
    when (holder) {
      is HeadingViewHolder -> holder.bind(item as MarketplaceViewRow.Heading)
      is EligibilityViewHolder -> holder.bind(item as MarketplaceViewRow.Eligibility)
      is VerticalViewHolder -> holder.bind(item as MarketplaceViewRow.Vertical)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

    val inflater = LayoutInflater.from(parent.context)

    return when (RowType.fromOrdinal(viewType)) {
      RowType.HEADING -> HeadingViewHolder.create(inflater, parent)
      RowType.ELIGIBILITY -> EligibilityViewHolder.create(inflater, parent)
      RowType.VERTICAL -> VerticalViewHolder.create(inflater, parent)
    }
  }

  // Replaces the whole list and redraws every row, with no diffing or animations.
  fun setRows(rows: List<MarketplaceViewRow>) {
    items = rows
    notifyDataSetChanged()
  }

  class VerticalViewHolder(private val binding: MarketplaceSectionBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MarketplaceViewRow.Vertical) {
      binding.item = item
    }

    companion object {

      fun create(inflater: LayoutInflater, parent: ViewGroup): VerticalViewHolder {

        // attachToRoot is false because RecyclerView attaches the holder views itself.
        val binding = MarketplaceSectionBinding.inflate(inflater, parent, false)

        return VerticalViewHolder(binding)
      }
    }

  }

  class HeadingViewHolder(private val binding: MarketplaceSectionItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MarketplaceViewRow.Heading) {
      // The heading row is bound to the layout's "presenter" variable, not an "item" variable.
      binding.presenter = item
    }

    companion object {

      fun create(inflater: LayoutInflater, parent: ViewGroup): HeadingViewHolder {

        val binding = MarketplaceSectionItemBinding.inflate(inflater, parent, false)

        return HeadingViewHolder(binding)
      }
    }

  }

  class EligibilityViewHolder(private val binding: RowMarketplaceEligibilityBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MarketplaceViewRow.Eligibility) {
      binding.eligibility = item
    }

    companion object {

      fun create(inflater: LayoutInflater, parent: ViewGroup): EligibilityViewHolder {

        val binding = RowMarketplaceEligibilityBinding.inflate(inflater, parent, false)

        return EligibilityViewHolder(binding)
      }
    }

  }

}
