/*
 * Shows a flat list of SectionItem rows in a RecyclerView, giving each row kind its own
 * data-binding layout and holder. getItemViewType maps each SectionItem subtype to a ViewType
 * ordinal. onCreateViewHolder turns that int back into a ViewType and inflates the matching
 * layout. onBindViewHolder then casts the row at that position to the subtype its holder expects
 * and hands it to the binding. The only state is the rows list, which setRows replaces wholesale
 * before a full refresh. The subtype-to-type mapping and the type-to-holder choice must stay in
 * step, or the cast at bind time throws.
 */
package uk.co.zalmeto.app.vertical.creditreport.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.binding.RowInfoCardDescriptionBinding
import uk.co.zalmeto.app.binding.ExternalLinkInfoCardBinding
import uk.co.zalmeto.app.binding.RowInfoCardFullWidthInfoBinding
import uk.co.zalmeto.app.binding.RowInfoCardHeadingBinding
import uk.co.zalmeto.app.binding.RowInfoCardInfoBinding
import uk.co.zalmeto.app.binding.RowInfoCardNoInfoBinding
import uk.co.zalmeto.app.binding.InfoCardShowMoreBinding
import uk.co.zalmeto.app.binding.InfoCardSubheadingBinding
import uk.co.zalmeto.app.binding.InfoCardTextBinding
import uk.co.zalmeto.app.binding.InfoCardTopRowBinding

@Suppress("UNUSED_PARAMETER")
internal class InfoCardsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order, where the adapter position is the index into this list. The list
     * starts empty, so the item count is 0 until setRows is called.
     */
    private var rows: List<SectionItem> = emptyList()

    override fun getItemCount() = rows.size

    /**
     * The view type is the ordinal of a ViewType, so it depends on the order of the enum
     * constants; for example, a FlagItem gives CARD_TOP, which is ordinal 10. The when has no else
     * branch, so the compiler demands a branch for every SectionItem subtype, and adding a subtype
     * forces a choice here.
     */
    override fun getItemViewType(position: Int) = when (rows[position]) {
        is SectionItem.HeadingItem -> ViewType.HEADER.ordinal
        is SectionItem.SubHeadingItem -> ViewType.SUBHEADING.ordinal
        is SectionItem.InfoItem -> ViewType.INFO.ordinal
        is SectionItem.FullWidthInfoItem -> ViewType.FULL_WIDTH_INFO.ordinal
        is SectionItem.TextItem -> ViewType.TEXT.ordinal
        is SectionItem.ShowMoreItem -> ViewType.SHOW_MORE.ordinal
        is SectionItem.NoInfoItem -> ViewType.NO_INFO.ordinal
        is SectionItem.EmptyItem -> ViewType.DIVIDER.ordinal
        is SectionItem.FlagItem -> ViewType.CARD_TOP.ordinal
        is SectionItem.DividerItem -> ViewType.CARD_BOTTOM.ordinal
        is SectionItem.DescriptionItem -> ViewType.DESCRIPTION.ordinal
        is SectionItem.ExternalLinkItem -> ViewType.EXTERNAL_LINK.ordinal
    }

    /**
     * EmptyItem maps to DIVIDER and DividerItem maps to CARD_BOTTOM. Both become a DividerHolder
     * and differ only in the layout id passed to create.
     */
    private enum class ViewType {
        HEADER,
        SUBHEADING,
        INFO,
        FULL_WIDTH_INFO,
        DESCRIPTION,
        EXTERNAL_LINK,
        TEXT,
        SHOW_MORE,
        NO_INFO,
        DIVIDER,
        CARD_TOP,
        CARD_BOTTOM;

        /**
         * This is a linear search over values(). For example, fromOrdinal(10) returns CARD_TOP,
         * while fromOrdinal(12) or fromOrdinal(-1) match nothing.
         */
        companion object {
            // Unknown view types fall back to HEADER
            fun fromOrdinal(index: Int) = values().find { it.ordinal == index } ?: HEADER
        }
    }

    /**
     * Dispatches on the holder's class, then casts the row to the subtype that holder binds. The
     * cast only holds because the holder was created from this same row's view type; a mismatch
     * raises ClassCastException. DividerHolder matches no branch, so EmptyItem and DividerItem
     * rows bind nothing and show their layout unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        if (holder is HeadingHolder)
            holder.bind(row as SectionItem.HeadingItem)
        else if (holder is SubheadingHolder)
            holder.bind(row as SectionItem.SubHeadingItem)
        else if (holder is InfoHolder)
            holder.bind(row as SectionItem.InfoItem)
        else if (holder is FullWidthInfoHolder)
            holder.bind(row as SectionItem.FullWidthInfoItem)
        else if (holder is TextHolder)
            holder.bind(row as SectionItem.TextItem)
        else if (holder is ShowMoreHolder)
            holder.bind(row as SectionItem.ShowMoreItem)
        else if (holder is CardTopHolder)
            holder.bind(row as SectionItem.FlagItem)
        else if (holder is NoInfoHolder)
            holder.bind(row as SectionItem.NoInfoItem)
        else if (holder is DescriptionHolder)
            holder.bind(row as SectionItem.DescriptionItem)
        else if (holder is ExternalLinkHolder)
            holder.bind(row as SectionItem.ExternalLinkItem)
    }

    /**
     * Every inflation passes attachToParent false because RecyclerView attaches the view itself.
     * The when over ViewType covers all twelve constants, so each int from getItemViewType reaches
     * a holder. DIVIDER and CARD_BOTTOM share DividerHolder but receive different layout
     * resources.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ViewType.fromOrdinal(viewType)) {
            ViewType.HEADER -> HeadingHolder.create(inflater, parent)
            ViewType.SUBHEADING -> SubheadingHolder.create(inflater, parent)
            ViewType.INFO -> InfoHolder.create(inflater, parent)
            ViewType.FULL_WIDTH_INFO -> FullWidthInfoHolder.create(inflater, parent)
            ViewType.TEXT -> TextHolder.create(inflater, parent)
            ViewType.DESCRIPTION -> DescriptionHolder.create(inflater, parent)
            ViewType.SHOW_MORE -> ShowMoreHolder.create(inflater, parent)
            ViewType.NO_INFO -> NoInfoHolder.create(inflater, parent)
            ViewType.DIVIDER -> DividerHolder.create(inflater, parent, R.layout.row_info_card_divider)
            ViewType.CARD_TOP -> CardTopHolder.create(inflater, parent)
            ViewType.CARD_BOTTOM -> DividerHolder.create(inflater, parent, R.layout.row_info_card_bottom)
            ViewType.EXTERNAL_LINK -> ExternalLinkHolder.create(inflater, parent)
        }
    }

    /**
     * Stores the caller's list reference as is and calls notifyDataSetChanged. As a result, every
     * visible row is rebound, with no per-item diffing or change animation.
     */
    fun setRows(rows: List<SectionItem>) {
        this.rows = rows
        notifyDataSetChanged()
    }

    /**
     * Each binding holder keeps its generated binding and pushes the item into one layout variable
     * through that variable's setter. The layout expressions then read the fields they need, so
     * display logic for a row lives in its XML rather than here.
     */
    class HeadingHolder(private val binding: RowInfoCardHeadingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SectionItem.HeadingItem) {
            binding.setInfoCard(item)
        }

        companion object {
            /**
             * Inflates the generated binding and wraps it in a new holder through the constructor
             * reference.
             */
            fun create(inflater: LayoutInflater, parent: ViewGroup) = RowInfoCardHeadingBinding.inflate(inflater, parent, false).let(::HeadingHolder)
        }
    }

    class SubheadingHolder(private val binding: InfoCardSubheadingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SectionItem.SubHeadingItem) {
            binding.setViewModel(item)
        }

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = InfoCardSubheadingBinding.inflate(inflater, parent, false).let(::SubheadingHolder)
        }
    }

    /**
     * Binds through the layout variable named info; holders differ only in the binding class and
     * the variable name each layout declares.
     */
    class InfoHolder(private val binding: RowInfoCardInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SectionItem.InfoItem) {
            binding.setInfo(item)
        }

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = RowInfoCardInfoBinding.inflate(inflater, parent, false).let(::InfoHolder)
        }
    }

    class FullWidthInfoHolder(private val binding: RowInfoCardFullWidthInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SectionItem.FullWidthInfoItem) {
            binding.setRow(item)
        }

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = RowInfoCardFullWidthInfoBinding.inflate(inflater, parent, false).let(::FullWidthInfoHolder)
        }
    }

    class TextHolder(private val binding: InfoCardTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SectionItem.TextItem) {
            binding.setViewModel(item)
        }

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = InfoCardTextBinding.inflate(inflater, parent, false).let(::TextHolder)
        }
    }

    class DescriptionHolder(private val binding: RowInfoCardDescriptionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SectionItem.DescriptionItem) {
            binding.setDescriptionModel(item)
        }

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = RowInfoCardDescriptionBinding.inflate(inflater, parent, false).let(::DescriptionHolder)
        }
    }

    class ExternalLinkHolder(private val binding: ExternalLinkInfoCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SectionItem.ExternalLinkItem) {
            binding.setLinkItem(item)
        }

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = ExternalLinkInfoCardBinding.inflate(inflater, parent, false).let(::ExternalLinkHolder)
        }
    }

    class ShowMoreHolder(private val binding: InfoCardShowMoreBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SectionItem.ShowMoreItem) {
            binding.setInfoCard(item)
        }

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = InfoCardShowMoreBinding.inflate(inflater, parent, false).let(::ShowMoreHolder)
        }
    }

    class NoInfoHolder(private val binding: RowInfoCardNoInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SectionItem.NoInfoItem) {
            binding.setInfoCardViewModel(item)
        }

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = RowInfoCardNoInfoBinding.inflate(inflater, parent, false).let(::NoInfoHolder)
        }
    }

    /**
     * Binds a FlagItem, the row that getItemViewType maps to CARD_TOP.
     */
    class CardTopHolder(private val binding: InfoCardTopRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SectionItem.FlagItem) {
            binding.setCardModel(item)
        }

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup) = InfoCardTopRowBinding.inflate(inflater, parent, false).let(::CardTopHolder)
        }
    }

    /**
     * Holds only the inflated view and has no bind method. create takes the layout id, so a single
     * class serves both the divider and the card-bottom rows.
     */
    class DividerHolder(dividerView: View) : RecyclerView.ViewHolder(dividerView) {
        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup, layoutId: Int) = inflater.inflate(layoutId, parent, false).let(::DividerHolder)
        }
    }
}
